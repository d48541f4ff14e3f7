// Stand-in for Play services' OnConnectionFailedListener (play-services-base) under the
// renamed name that DispatchingWrapper hands connection failures to.
package api;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailureHandler {
    void onConnectionFailed(ConnectionResult result);
}
