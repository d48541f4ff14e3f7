/*
 * Wraps a post card's root, age text, age block and image. The constructor requires the exact view
 * types, but the fields keep them as plain View, so callers must cast back to reach TextView or
 * ImageView methods.
 */
package com.android.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** View binding of layout item_post_card. */
public final class ItemPostCardBinding implements ViewBinding {
    public final View card;
    public final View age;
    public final View ageBlock;
    public final View image;

    public ItemPostCardBinding(MaterialCardView card, TextView age, LinearLayout ageBlock, ImageView image) {
        this.card = card;
        this.age = age;
        this.ageBlock = ageBlock;
        this.image = image;
    }

    @Override
    public View getRoot() {
        return card;
    }
}
