// Stand-in (see issue 9) for Play services' BaseGmsClient.BaseOnConnectionFailedListener (play-services-
// basement) under the renamed name that DispatchingWrapper implements.
package client;

import common.ConnectionResult;

public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
