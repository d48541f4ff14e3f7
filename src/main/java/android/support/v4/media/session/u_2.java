package android.support.v4.media.session;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Three generated view bindings of list items that the shrinker merged into one class; G tells
 * which: 27 = item_episode (H card, I the same card, J number), 28 = item_season (H card, I image,
 * J title), 29 = item_section (H root, I posts list, J title).
 */
public final class u_2 implements ViewBinding {
    public final int G;
    public final View H;
    public final View I;
    public final View J;

    public u_2(View H, View I, View J, int G) {
        this.G = G;
        this.H = H;
        this.I = I;
        this.J = J;
    }

    @Override
    public View getRoot() {
        return H;
    }
}
