// Stand-in for androidx.viewbinding.ViewBindings under the renamed name the fragments use:
// findChildViewById is the same call.
package utils;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
