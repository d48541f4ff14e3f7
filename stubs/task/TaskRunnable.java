// Stand-in (play-services-cast-framework cannot run here) for the expanded
// controller's skip-ad countdown tick (media.widget.zzi) under the renamed name that
// app/cast/DelayedTask (kind 0) posts: it redraws the controls of the screen that owns the timer.
package task;

import app.cast.DelayedTask;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        Object owner = target instanceof DelayedTask ? ((DelayedTask) target).owner : null;
        if (owner instanceof ExpandedControllerActivity) {
            ((ExpandedControllerActivity) owner).updatePlaybackState();
        }
    }
}
