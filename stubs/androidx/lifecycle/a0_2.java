package androidx.lifecycle;

import android.view.View;

import app.ui.swipe.SwipeDismissBehavior;

/**
 * Stand-in for material's SwipeDismissBehavior.SettleRunnable under the shrunk name a0_2: keeps
 * settling the view each animation frame, then reports a dismissal.
 */
public final class a0_2 implements Runnable {
    private final SwipeDismissBehavior behavior;
    private final View view;
    private final boolean dismiss;

    public a0_2(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
        this.dismiss = dismiss;
    }

    @Override
    public void run() {
        if (behavior.a != null && behavior.a.helper.continueSettling(true)) {
            view.postOnAnimation(this);
        } else if (dismiss && behavior.b != null) {
            behavior.b.onDismiss(view);
        }
    }
}
