package com.android.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** View binding of layout item_category; kind is the view type that MediaAdapter gives it. */
public final class ItemCategoryBinding implements ViewBinding {
    public final int kind;
    public final View card;
    public final View name;

    public ItemCategoryBinding(MaterialCardView card, int kind, TextView name) {
        this.kind = kind;
        this.card = card;
        this.name = name;
    }

    @Override
    public View getRoot() {
        return card;
    }
}
