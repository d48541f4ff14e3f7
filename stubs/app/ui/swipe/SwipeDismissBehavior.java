package app.ui.swipe;

import android.view.View;
import android.view.ViewGroup;

import androidx.customview.widget.ViewDragHelper;

import app.measurement.BarDismissListener;

/**
 * Stand-in for material's SwipeDismissBehavior as its drag callback reads it: the fields and
 * canSwipeDismissView are package-private or private in the served library, so they are kept here under
 * the library's names.
 */
public class SwipeDismissBehavior {
    public ViewDragHelper viewDragHelper;
    public BarDismissListener listener;
    public boolean requestingDisallowInterceptTouchEvent;
    public int swipeDirection = 2;
    public float dragDismissThreshold = 0.5f;
    public float alphaStartSwipeDistance = 0f;
    public float alphaEndSwipeDistance = 0.5f;

    /** Starts tracking drags of the parent's children, as the behaviour does on its first touch. */
    public void attach(ViewGroup parent) {
        viewDragHelper = ViewDragHelper.create(parent, new SwipeDismissDragCallback(this));
    }

    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
