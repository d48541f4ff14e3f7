package app.ui;

import android.app.Activity;

import app.actions.ActionRunnable;
import app.tasks.TaskRunnable;

import java.util.TimerTask;

/**
 * Kind 1 runs on the debounce Timer's thread and kind 0 on the main thread, and both post their
 * work to the UI thread. kind 0 and any other value pick different runnables.
 */
public final class SearchDelayTask extends TimerTask {
    public static final int KIND_DEFAULT;
    public final int $exercise;
    public final SearchFragment fragment;

    static {
        KIND_DEFAULT = 0x0;
    }

    public SearchDelayTask(SearchFragment searchFragment, int kind) {
        this.$exercise = kind;
        this.fragment = searchFragment;
    }

    @Override
    public final void run() {
        SearchFragment baseFragment = this.fragment;
        switch (this.$exercise) {
            case 0:
                {
                    Activity activity = baseFragment.parentActivity;
                    activity.runOnUiThread(new TaskRunnable(26, baseFragment));
                    return;
                }
            default:
                {
                    Activity activity = baseFragment.parentActivity;
                    activity.runOnUiThread(new ActionRunnable(17, baseFragment));
                    return;
                }
        }
    }
}
