package app.ui.swipe;

import android.view.View;
import android.view.ViewGroup;

import androidx.customview.widget.ViewDragHelper;

import app.measurement.BarDismissListener;

/**
 * Stand-in for material's SwipeDismissBehavior as its drag callback reads it: the fields are
 * package-private in the served library, so they are kept here under their shrunk names: a =
 * viewDragHelper (o = settleCapturedViewAt), b = listener, d = requestingDisallowInterceptTouchEvent,
 * e = swipeDirection, f = dragDismissThreshold, g/h = alpha start/end swipe distance, v =
 * canSwipeDismissView.
 */
public class SwipeDismissBehavior {
    public DragHelper a;
    public BarDismissListener b;
    public boolean d;
    public int e = 2;
    public float f = 0.5f;
    public float g = 0f;
    public float h = 0.5f;

    /** Starts tracking drags of the parent's children, as the behaviour does on its first touch. */
    public void attach(ViewGroup parent) {
        a = new DragHelper(ViewDragHelper.create(parent, new SwipeDismissDragCallback(this)));
    }

    public boolean v(View view) {
        return true;
    }

    /** The served ViewDragHelper with its settleCapturedViewAt under the shrunk name o. */
    public static final class DragHelper {
        public final ViewDragHelper helper;

        public DragHelper(ViewDragHelper helper) {
            this.helper = helper;
        }

        public boolean o(int finalLeft, int finalTop) {
            return helper.settleCapturedViewAt(finalLeft, finalTop);
        }
    }
}
