package app.measurement;

import android.view.View;

import app.snackbar.BarManager;
import app.snackbar.TransientBar;

/**
 * Stand-in for material BaseTransientBottomBar's SwipeDismissBehavior.OnDismissListener: bar is the
 * bar it belongs to; a swipe dismissal hides the view and tells the bar manager.
 */
public class BarDismissListener {
    public final Object bar;

    public BarDismissListener(Object bar) {
        this.bar = bar;
    }

    public void onDismiss(View view) {
        view.setVisibility(View.GONE);
        if (bar instanceof TransientBar) {
            BarManager.getInstance().dismiss(((TransientBar) bar).managerCallback);
        }
    }
}
