// Stand-in for Play services' GmsClient (its service proxy) under the renamed name that
// DispatchingWrapper's remote call receives.
package binder;

import client.AnyClient;

public class BinderClient implements AnyClient {
    private final Object service;

    public BinderClient(Object service) {
        this.service = service;
    }

    public Object getService() {
        return service;
    }
}
