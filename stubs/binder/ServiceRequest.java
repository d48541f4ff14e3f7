// Stand-in for the captured arguments of a Play services remote call (a name) under the
// renamed name that DispatchingWrapper reads.
package binder;

public final class ServiceRequest {
    public final String name;

    public ServiceRequest(String name) {
        this.name = name;
    }
}
