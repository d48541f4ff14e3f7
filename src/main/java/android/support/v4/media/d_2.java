package android.support.v4.media;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Two generated view bindings that the shrinker merged into one class; a tells which:
 * 3 = activity_my_list (c back, d cast button, e loader, f empty view, g list, h swipe refresh,
 * i toolbar), 4 = fragment_search (c clearBtn, d loader, e results, f searchBar, g searchInput,
 * h swipeRefresh, i title). b is the root.
 */
public final class d_2 implements ViewBinding {
    public final int a;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;
    public final View i;

    public d_2(ConstraintLayout b, View c, View d, View e, View f, View g, View h, View i, int a) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    /** The root view. */
    public ConstraintLayout a() {
        return (ConstraintLayout) b;
    }

    @Override
    public View getRoot() {
        return b;
    }
}
