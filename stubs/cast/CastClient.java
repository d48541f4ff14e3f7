// Stand-in (play-services-cast-framework cannot run here) for the Cast device controller client
// (CastClientImpl) under the renamed name that DispatchingWrapper calls.
package cast;

public class CastClient extends binder.BinderClient {
    public CastClient(CastService service) {
        super(service);
    }
}
