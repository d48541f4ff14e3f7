// Stand-in for androidx.viewbinding.ViewBindings under the shrunk name the adapters use:
// o = findChildViewById.
package S3;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class f_2 {
    private f_2() {
    }

    public static <T extends View> T o(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
