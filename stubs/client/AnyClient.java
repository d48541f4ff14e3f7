// Stand-in for Play services' Api.AnyClient (play-services-base) under the renamed name that
// DispatchingWrapper's remote calls receive.
package client;

public interface AnyClient {
}
