// Stand-in for androidx.viewbinding.ViewBindings under the renamed name that the app's dialogs use:
// findChild = findChildViewById.
package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewLookup {
    private ViewLookup() {
    }

    public static <T extends View> T findChild(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
