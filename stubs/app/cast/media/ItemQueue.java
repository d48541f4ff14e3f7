// Stand-in (play-services-cast-framework cannot run here) for the Cast SDK's
// MediaQueue (item ids waiting to be removed, the pending request) under the renamed name that
// TimerTaskHandler uses.
package app.cast.media;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.ArrayDeque;

public final class ItemQueue {
    public final MediaClient client;
    public final ArrayDeque pendingItemIds = new ArrayDeque();
    public BasePendingResult pendingResult;
    public long listId;

    public ItemQueue(MediaClient client) {
        this.client = client;
    }
}
