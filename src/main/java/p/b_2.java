package p;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Generated view bindings of list items that the shrinker merged into one class; a tells which:
 * 3 = item_provider (b card, c icon, d iconCard, e site, f url), 4 = item_server (b root, c dub,
 * d name, e raw, f sub).
 */
public final class b_2 implements ViewBinding {
    public final int a;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;

    public b_2(View b, View c, View d, View e, View f, int a) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override
    public View getRoot() {
        return b;
    }
}
