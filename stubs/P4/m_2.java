// Stand-in for Material's Snackbar under its shrunk name m_2: h = make, i = show, and e = the step the
// screens run before show, anchoring the bar above the bottom navigation (setAnchorView(R.id.navigation)).
package P4;

import android.view.View;

import com.android.app.R;
import com.google.android.material.snackbar.Snackbar;

public final class m_2 {
    public final Snackbar snackbar;

    private m_2(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static m_2 h(View view, CharSequence text, int duration) {
        return new m_2(Snackbar.make(view, text, duration));
    }

    public final void e() {
        snackbar.setAnchorView(R.id.navigation);
    }

    public final void i() {
        snackbar.show();
    }
}
