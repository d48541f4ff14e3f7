// Stand-in (play-services-cast-framework cannot run here) for the Cast SDK's
// RemoteMediaClient request (a BasePendingResult of play-services-base) under the renamed name
// that SessionCallbacks and TimerTaskHandler use: resume a saved load request, or remove queue
// items.
package app.cast.media;

import android.os.Looper;

import app.cast.state.LoadRequest;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public class MediaRequest extends BasePendingResult<Result> {
    private final MediaClient client;
    private final LoadRequest loadRequest;
    private final int[] itemIds;

    public MediaRequest(MediaClient client, LoadRequest loadRequest, int kind) {
        super(Looper.getMainLooper());
        this.client = client;
        this.loadRequest = loadRequest;
        this.itemIds = null;
    }

    public MediaRequest(MediaClient client, int[] itemIds) {
        super(Looper.getMainLooper());
        this.client = client;
        this.loadRequest = null;
        this.itemIds = itemIds;
    }

    @Override
    protected Result createFailedResult(Status status) {
        return status;
    }

    /** Sends the request: a saved load goes to the receiver; the stand-in receiver has no queue. */
    void send() {
        if (client == null || !client.hasMediaSession()) {
            setResult(createFailedResult(new Status(17, "No media session")));
        } else if (loadRequest != null) {
            client.getClient().load(loadRequest.data).setResultCallback(result -> setResult(result.getStatus()));
        } else {
            setResult(new Status(2100, "The receiver has no queue"));
        }
    }
}
