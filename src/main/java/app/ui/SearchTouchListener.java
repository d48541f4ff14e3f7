/*
 * Touch listener with two behaviors chosen by kind. 0 hides the keyboard and clears focus from a
 * SearchFragment's input, and any other value treats target as a TapHandler and reports finger
 * lifts to it. Both branches return false, so the touch is not consumed and the view still handles
 * it.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import app.util.Extensions;

import gesture.TapHandler;

public final class SearchTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public SearchTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The keyboard is hidden only when the fragment has both a view and an activity, but focus is
     * always cleared.
     */
    public static final boolean clearSearchFocus(SearchFragment searchFragment, View view) {
        View rootView = searchFragment.getView();
        if (rootView != null) {
            FragmentActivity activity = searchFragment.getActivity();
            if (activity != null) {
                Extensions.hideKeyboard(activity, rootView);
            }
        }
        View searchInput = searchFragment.searchInput;
        searchInput.clearFocus();
        return false;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                clearSearchFocus((SearchFragment) this.target, view);
                return false;
            default:
                TapHandler tapHandler = (TapHandler) this.target;
                // Only ACTION_UP events count as taps.
                if (motionEvent.getAction() == 1) {
                    // A second tap within 300 ms keeps the recent-tap flag set while the tap is handled
                    long elapsed = System.currentTimeMillis() - tapHandler.lastTapTime;
                    // A negative gap, from the clock moving backwards, also clears the flag. A
                    // lift 250 ms after the last tap keeps it true during onTap, while one after
                    // 400 ms clears it.
                    if (elapsed < 0L || elapsed > 300L) {
                        tapHandler.recentTap = false;
                    }
                    tapHandler.onTap();
                    tapHandler.recentTap = true;
                    // The time is taken after onTap returns, so the next gap is measured from the
                    // end of handling.
                    tapHandler.lastTapTime = System.currentTimeMillis();
                }
                return false;
        }
    }
}
