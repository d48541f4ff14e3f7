// Stand-in (see issue 9) for Play services' OnConnectionFailedListener (play-services-base) under the
// renamed name that DispatchingWrapper hands connection failures to.
package api;

import common.ConnectionResult;

public interface ConnectionFailureHandler {
    void onConnectionFailed(ConnectionResult result);
}
