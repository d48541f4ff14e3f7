// Stand-in for the Cast RemoteMediaClient under the renamed name that DispatchingWrapper
// uses (hasSession, isLive, seek); it hands on to the stand-in RemoteMediaClient.
package remote;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import media.SeekRequest;

public class MediaClient {
    private final RemoteMediaClient client;

    public MediaClient(RemoteMediaClient client) {
        this.client = client;
    }

    public boolean hasSession() {
        return client.hasMediaSession();
    }

    public boolean isLive() {
        MediaInfo info = client.getMediaInfo();
        return info != null && info.getStreamType() == MediaInfo.STREAM_TYPE_LIVE;
    }

    public void seek(SeekRequest request) {
        client.seek(new MediaSeekOptions.Builder().setPosition(request.position).setResumeState(request.resumeState).build());
    }
}
