// Stand-in for Play services' BaseGmsClient.BaseOnConnectionFailedListener (play-services-
// basement) under the renamed name that DispatchingWrapper implements.
package client;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
