// Stand-in (play-services-cast-framework cannot run here, see issue 9) for the Cast framework's CastOptions under
// the renamed name that DispatchingWrapper reads from framework.CastContext.
package framework;

public class CastOptions extends com.google.android.gms.cast.framework.CastOptions {
}
