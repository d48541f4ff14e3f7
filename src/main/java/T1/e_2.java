package T1;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** Generated view binding of item_category, renamed by the shrinker: H card, I name; G is its merge tag. */
public final class e_2 implements ViewBinding {
    public final int G;
    public final View H;
    public final View I;

    public e_2(MaterialCardView H, int G, TextView I) {
        this.G = G;
        this.H = H;
        this.I = I;
    }

    @Override
    public View getRoot() {
        return H;
    }
}
