package com.android.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View bindings of three list item layouts in one class; kind tells which: 27 = item_episode
 * (rootView the card, I the same card, J number), 28 = item_season (rootView the card, I image,
 * J title), 29 = item_section (rootView the root, I posts list, J title).
 */
public final class ItemEpisodeSeasonOrSectionBinding implements ViewBinding {
    public final int kind;
    public final View rootView;
    public final View I;
    public final View J;

    public ItemEpisodeSeasonOrSectionBinding(View rootView, View I, View J, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.I = I;
        this.J = J;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
