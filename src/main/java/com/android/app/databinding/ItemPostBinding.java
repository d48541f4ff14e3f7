/*
 * Inflates one post row and checks that its age text, age block and image exist before wrapping
 * them, with the card root, in a binding. The lookups run one by one and stop at the first child
 * that is missing. A layout without one of those ids therefore fails at once with an error naming
 * that id, not later at first use.
 */
package com.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.app.R;
import com.google.android.material.card.MaterialCardView;

/** View binding of layout item_post (a row of a post list). */
public final class ItemPostBinding implements ViewBinding {
    public final MaterialCardView root;
    public final TextView age;
    public final LinearLayout ageBlock;
    public final ImageView image;

    private ItemPostBinding(MaterialCardView root, TextView age, LinearLayout ageBlock, ImageView image) {
        this.root = root;
        this.age = age;
        this.ageBlock = ageBlock;
        this.image = image;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    /** Inflates item_post into parent without attaching it. */
    public static ItemPostBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false: the parent only supplies layout params, which suits lists that
        // attach their rows themselves.
        View view = inflater.inflate(R.layout.item_post, parent, false);
        // id always holds the id being looked up, so the exception below names exactly the first
        // view that was not found.
        int id = R.id.age;
        TextView age = ViewBindings.findChildViewById(view, id);
        if (age != null) {
            id = R.id.ageBlock;
            LinearLayout ageBlock = ViewBindings.findChildViewById(view, id);
            if (ageBlock != null) {
                id = R.id.image;
                ImageView image = ViewBindings.findChildViewById(view, id);
                if (image != null) {
                    // The cast expects item_post's root to be a MaterialCardView; any other root
                    // type throws ClassCastException here.
                    return new ItemPostBinding((MaterialCardView) view, age, ageBlock, image);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
