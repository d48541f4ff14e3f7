// Stand-in (see issue 9) for Play services' Api.AnyClient (play-services-base) under the renamed name that
// DispatchingWrapper's remote calls receive.
package client;

public interface AnyClient {
}
