/*
 * Timer task whose run() acts by kind. Kinds 0 and 1 post a UiTask to a HomeActivity or
 * PlayerActivity UI thread. Any other kind flushes an ItemQueue's pending item ids as one removal
 * request on its MediaClient and stores the result with a QueueResultCallback attached.
 */
package app.player;

import com.android.app.activities.HomeActivity;
import com.android.app.activities.PlayerActivity;
import com.google.android.gms.common.api.internal.BasePendingResult;

import app.cast.checks.Checks;
import app.cast.media.ItemQueue;
import app.cast.media.MediaClient;
import app.cast.media.MediaRequest;
import app.cast.media.QueueResultCallback;
import app.cast.util.ArrayConversions;
import app.ui.UiTask;

import java.util.ArrayDeque;
import java.util.TimerTask;

public final class TimerTaskHandler extends TimerTask {

    /**
     * Picks the branch in run(); target must be a HomeActivity for 0, a PlayerActivity for 1 and
     * an ItemQueue otherwise, or the cast throws.
     */
    public final int kind;
    public final Object target;

    public TimerTaskHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int branch = this.kind;
        Object payload = this.target;
        switch (branch) {
            // A timer runs kind 1 off the UI thread, so activity work is posted through
            // runOnUiThread.
            case 0:
                HomeActivity activity = (HomeActivity) payload;
                activity.runOnUiThread(new UiTask(15, activity));
                return;
            case 1:
                PlayerActivity player = (PlayerActivity) payload;
                player.runOnUiThread(new UiTask(16, player));
                return;
            default:
                ItemQueue removerTask = (ItemQueue) payload;
                // Skips when nothing is queued, a request is still pending or listId is 0; the ids
                // stay queued for a later run.
                if (!removerTask.pendingItemIds.isEmpty()) {
                    if (removerTask.pendingResult == null) {
                        if (removerTask.listId != 0L) {
                            ArrayDeque impressionIds = removerTask.pendingItemIds;
                            int[] removedIds = ArrayConversions.toIntArray(impressionIds);
                            MediaClient manager = removerTask.client;
                            manager.getClass();
                            Checks.checkMainThread("Must be called from the main thread.");
                            BasePendingResult remoteResult;
                            if (!manager.hasMediaSession()) {
                                remoteResult = MediaClient.failedResult();
                            } else {
                                MediaRequest removeRequest = new MediaRequest(manager, removedIds);
                                MediaClient.enqueue(removeRequest);
                                remoteResult = removeRequest;
                            }
                            // Set whether the request was enqueued or failed, so later runs skip
                            // until pendingResult is cleared.
                            removerTask.pendingResult = remoteResult;
                            remoteResult.setResultCallback(new QueueResultCallback(removerTask, 1));
                            // Cleared after the array was taken, so queued ids 3 and 7 are sent as
                            // {3, 7} and the deque is emptied.
                            impressionIds.clear();
                        }
                    }
                }
                return;
        }
    }
}
