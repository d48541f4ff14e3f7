// Stand-in for the shrinker's merged helper class Q3.a_2, with the member the adapters call:
// U0 = the app's View.setVisible(visible) extension.
package Q3;

import android.view.View;

import utils.AppUtils;

public final class a_2 {
    private a_2() {
    }

    public static void U0(View view, boolean visible) {
        AppUtils.setVisible(view, visible);
    }
}
