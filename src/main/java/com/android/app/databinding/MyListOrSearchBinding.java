package com.android.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View bindings of two screens in one class; kind tells which:
 * 3 = activity_my_list (c back, d cast button, e loader, f empty view, g list, i toolbar),
 * 4 = fragment_search (c clearBtn, d loader, e results, f searchBar, g searchInput, i title).
 */
public final class MyListOrSearchBinding implements ViewBinding {
    public final int kind;
    public final View rootView;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View swipeRefresh;
    public final View i;

    public MyListOrSearchBinding(ConstraintLayout rootView, View c, View d, View e, View f, View g, View swipeRefresh, View i, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.swipeRefresh = swipeRefresh;
        this.i = i;
    }

    /** The root view. */
    public ConstraintLayout rootLayout() {
        return (ConstraintLayout) rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
