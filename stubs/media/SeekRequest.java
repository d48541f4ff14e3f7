// Stand-in for the Cast SDK's MediaSeekOptions (hidden constructor) under the renamed name that
// DispatchingWrapper builds.
package media;

import org.json.JSONObject;

public final class SeekRequest {
    public final long position;
    public final int resumeState;
    public final boolean seekToInfinite;
    public final JSONObject customData;

    public SeekRequest(long position, int resumeState, boolean seekToInfinite, JSONObject customData) {
        this.position = position;
        this.resumeState = resumeState;
        this.seekToInfinite = seekToInfinite;
        this.customData = customData;
    }
}
