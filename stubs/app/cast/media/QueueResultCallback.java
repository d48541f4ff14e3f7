// Stand-in (play-services-cast-framework cannot run here) for the Cast SDK's
// MediaQueue result callback under the renamed name that TimerTaskHandler uses: the request is
// done, so the queue may send the next one.
package app.cast.media;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

public final class QueueResultCallback implements ResultCallback<Result> {
    public final ItemQueue queue;
    public final int kind;

    public QueueResultCallback(ItemQueue queue, int kind) {
        this.queue = queue;
        this.kind = kind;
    }

    @Override
    public void onResult(Result result) {
        queue.pendingResult = null;
    }
}
