/*
 * Lets a view be swiped sideways to dismiss it, driven by the ViewDragHelper owned by the
 * SwipeDismissBehavior. On capture it records the pointer and the view's starting left edge. Later
 * callbacks use that edge to clamp movement, fade the view with distance, and decide on release
 * whether to settle back or slide off by one view width. While a listener is set, drag states
 * pause and resume the bar's timeout through BarManager. If settling needs more frames, a
 * SettleRunnable finishes it; otherwise a dismissal notifies the listener at once.
 */
package app.ui.swipe;

import android.view.View;
import android.view.ViewParent;

import androidx.customview.widget.ViewDragHelper;
import app.ui.swipe.SwipeDismissBehavior;

import app.measurement.BarDismissListener;
import app.snackbar.BarManager;
import app.snackbar.TransientBar;
import app.viewcompat.ViewHelpers;

import java.util.WeakHashMap;

public final class SwipeDismissDragCallback extends ViewDragHelper.Callback {
    /**
     * -1 means no pointer is being tracked, and tryCaptureView then accepts any pointer.
     */
    public int activePointerId = -1;
    /**
     * The view's left edge at capture; all clamping, fading and dismissal distances are measured
     * from it.
     */
    public int initialX;
    public final SwipeDismissBehavior swipeBehavior;

    public SwipeDismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.swipeBehavior = swipeDismissBehavior;
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int i, int dx) {
        WeakHashMap weakHashMap = ViewHelpers.viewCache;
        // Layout direction 1 is right-to-left, which mirrors the allowed side for swipe directions
        // 0 and 1.
        boolean isRtl = view.getLayoutDirection() == 1;
        int swipeDirection = this.swipeBehavior.swipeDirection;
        // Direction 0 allows moving only toward the end edge, 1 only toward the start, and any
        // other value both ways. For example, LTR with direction 0, initialX 0 and width 300 gives
        // the range 0 to 300, so a proposed left of -50 clamps to 0.
        int minLeft = swipeDirection == 0 ? isRtl ? this.initialX - view.getWidth() : this.initialX : swipeDirection == 1 ? isRtl ? this.initialX : this.initialX - view.getWidth() : this.initialX - view.getWidth();
        int maxLeft = swipeDirection == 0 ? isRtl ? this.initialX : this.initialX + view.getWidth() : swipeDirection == 1 ? isRtl ? this.initialX + view.getWidth() : this.initialX : this.initialX + view.getWidth();
        return Math.min(Math.max(minLeft, i), maxLeft);
    }

    @Override
    public final int clampViewPositionVertical(View view, int i, int dy) {
        // Returning the current top keeps the view from moving vertically.
        return view.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        // A nonzero range lets ViewDragHelper treat the view as horizontally draggable.
        return view.getWidth();
    }

    @Override
    public final void onViewCaptured(View view, int i) {
        this.activePointerId = i;
        this.initialX = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
            // The behaviour's requestingDisallowInterceptTouchEvent flag is true only for the duration of the
            // requestDisallowInterceptTouchEvent call.
            swipeDismissBehavior.requestingDisallowInterceptTouchEvent = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.requestingDisallowInterceptTouchEvent = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int i) {
        // Without a listener, drag state changes are ignored.
        BarDismissListener listener = this.swipeBehavior.listener;
        if (listener != null) {
            // State 0 is idle, so the bar's timeout resumes. States 1 and 2 are dragging and
            // settling, so the timeout is paused while the view moves.
            if (i == 0) {
                TransientBar bar = (TransientBar) listener.bar;
                BarManager.getInstance().resumeTimeout(bar.managerCallback);
                return;
            }
            if (i != 1 && i != 2) {
                return;
            }
            TransientBar bar2 = (TransientBar) listener.bar;
            BarManager.getInstance().pauseTimeout(bar2.managerCallback);
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int i, int i2, int dx, int dy) {
        float width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
        // Alpha stays 1 up to f and is 0 from width2 on. With width 400, alphaStartSwipeDistance 0.1 and alphaEndSwipeDistance 0.6, f is 40
        // and width2 is 240, so an offset of 140 gives alpha 0.5.
        float f = width * swipeDismissBehavior.alphaStartSwipeDistance;
        float width2 = view.getWidth() * swipeDismissBehavior.alphaEndSwipeDistance;
        // Distance is taken on either side of initialX, so the fade is the same in both
        // directions.
        float abs = Math.abs(i - this.initialX);
        if (abs <= f) {
            view.setAlpha(1.0f);
            return;
        }
        if (abs >= width2) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((abs - f) / (width2 - f))), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View view, float f, float f2) {
        // Clearing the pointer lets tryCaptureView accept any pointer for the next capture.
        this.activePointerId = -1;
        int width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
        boolean dismiss;
        // f is the horizontal fling velocity; a nonzero value decides by its direction alone,
        // ignoring distance.
        if (f != 0.0f) {
            WeakHashMap weakHashMap = ViewHelpers.viewCache;
            boolean isRtl = view.getLayoutDirection() == 1;
            int swipeDirection = swipeDismissBehavior.swipeDirection;
            // Direction 2 accepts a fling either way; 0 accepts only toward the end edge and 1
            // only toward the start, mirrored for right-to-left.
            if (swipeDirection == 2) {
                dismiss = true;
            } else if (swipeDirection == 0) {
                dismiss = isRtl ? f < 0.0f : f > 0.0f;
            } else if (swipeDirection == 1) {
                dismiss = isRtl ? f > 0.0f : f < 0.0f;
            } else {
                // Any other direction value never dismisses on a fling.
                dismiss = false;
            }
        } else {
            // Without a fling, a drag far enough either way dismisses, whatever the
            // swipeDirection. With width 300 and dragDismissThreshold 0.5, the threshold is 150.
            int distance = view.getLeft() - this.initialX;
            int threshold = Math.round(view.getWidth() * swipeDismissBehavior.dragDismissThreshold);
            dismiss = Math.abs(distance) >= threshold;
        }
        int targetLeft;
        if (!dismiss) {
            // Not dismissed: settle back to the starting position.
            targetLeft = this.initialX;
        } else if (f < 0.0f || view.getLeft() < this.initialX) {
            // Fling or drag towards the start edge
            targetLeft = this.initialX - width;
        } else {
            // Fling or drag toward the end edge: slide off by one full width that way.
            targetLeft = this.initialX + width;
        }
        // settleCapturedViewAt returns true while movement remains; SettleRunnable then continues
        // it on later frames and carries the dismiss decision.
        if (swipeDismissBehavior.viewDragHelper.settleCapturedViewAt(targetLeft, view.getTop())) {
            SettleRunnable settleRunnable = new SettleRunnable(swipeDismissBehavior, view, dismiss);
            WeakHashMap weakHashMap2 = ViewHelpers.viewCache;
            view.postOnAnimation(settleRunnable);
        } else if (dismiss) {
            // Already at the target, so a dismissal notifies the listener right away.
            BarDismissListener listener = swipeDismissBehavior.listener;
            if (listener != null) {
                listener.onDismiss(view);
            }
        }
    }

    @Override
    public final boolean tryCaptureView(View view, int i) {
        int pointerId = this.activePointerId;
        // A capture is refused while a different pointer is tracked, and also whenever the
        // behaviour's canSwipeDismissView rejects the view.
        return (pointerId == -1 || pointerId == i) && this.swipeBehavior.canSwipeDismissView(view);
    }
}
