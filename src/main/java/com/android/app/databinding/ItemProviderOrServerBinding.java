package com.android.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View bindings of two list item layouts in one class; kind tells which: 3 = item_provider
 * (rootView the card, c icon, d iconCard, e site, f url), 4 = item_server (rootView the root,
 * c dub, d name, e raw, f sub).
 */
public final class ItemProviderOrServerBinding implements ViewBinding {
    public final int kind;
    public final View rootView;
    public final View c;
    public final View d;
    public final View e;
    public final View f;

    public ItemProviderOrServerBinding(View rootView, View c, View d, View e, View f, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
