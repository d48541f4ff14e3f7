// Stand-in for the Cast UIMediaController under the renamed name that DispatchingWrapper
// reads: its bound seek-bar controllers, progress range and media client.
package ui;

import java.util.HashSet;

import remote.MediaClient;

public class UiController {
    public final HashSet controllers = new HashSet();
    public final ProgressRange progressRange = new ProgressRange();
    private final MediaClient mediaClient;

    public UiController(MediaClient mediaClient) {
        this.mediaClient = mediaClient;
    }

    public MediaClient getMediaClient() {
        return mediaClient;
    }
}
