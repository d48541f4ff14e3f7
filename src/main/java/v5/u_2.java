package v5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** Generated view binding of item_post_card, renamed by the shrinker: G card, H age, I ageBlock, J image. */
public final class u_2 implements ViewBinding {
    public final View G;
    public final View H;
    public final View I;
    public final View J;

    public u_2(MaterialCardView G, TextView H, LinearLayout I, ImageView J) {
        this.G = G;
        this.H = H;
        this.I = I;
        this.J = J;
    }

    @Override
    public View getRoot() {
        return G;
    }
}
