// Stand-in (play-services-cast-framework cannot run here) for the Cast SDK's
// saved load request of a session state (MediaLoadRequestData) under the renamed name that
// SessionCallbacks reads.
package app.cast.state;

import com.google.android.gms.cast.MediaLoadRequestData;

public final class LoadRequest {
    public final MediaLoadRequestData data;

    public LoadRequest(MediaLoadRequestData data) {
        this.data = data;
    }
}
