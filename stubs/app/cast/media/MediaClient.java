// Stand-in (play-services-cast-framework cannot run here) for the Cast SDK's
// RemoteMediaClient internals (media-session check, failed result, request queue) under the
// renamed name that SessionCallbacks and TimerTaskHandler use.
package app.cast.media;

import android.os.Looper;

import app.cast.util.CastLog;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.ArrayDeque;

public class MediaClient {
    public static final CastLog LOG = new CastLog("RemoteMediaClient");
    private static final ArrayDeque<MediaRequest> queue = new ArrayDeque<>();

    private final com.google.android.gms.cast.framework.media.RemoteMediaClient client;

    public MediaClient(com.google.android.gms.cast.framework.media.RemoteMediaClient client) {
        this.client = client;
    }

    public boolean hasMediaSession() {
        return client != null && client.hasMediaSession();
    }

    public com.google.android.gms.cast.framework.media.RemoteMediaClient getClient() {
        return client;
    }

    /** A result that is already failed: no media session to send the request to. */
    public static BasePendingResult failedResult() {
        MediaRequest result = new MediaRequest(null, new int[0]);
        result.setResult(result.createFailedResult(new Status(17, "No media session")));
        return result;
    }

    /** Queues the request and sends it. */
    public static void enqueue(MediaRequest request) {
        queue.add(request);
        request.send();
        queue.remove(request);
    }
}
