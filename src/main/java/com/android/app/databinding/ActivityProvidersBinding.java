// View binding of layout activity_providers, as Android's view binding generates it;
// ProvidersActivity looks its views up and builds it through the constructor. Field names are those
// the caller uses (backButton = backArrow, noContent = no_content, list = providersList,
// toolbar = toolBarLayout, title = tvToolbarTitle).
package com.android.app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityProvidersBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final LinearLayout noContent;
    public final RecyclerView list;
    public final ConstraintLayout toolbar;
    public final TextView title;

    public ActivityProvidersBinding(ConstraintLayout root, ImageView backButton, LinearLayout noContent, RecyclerView list,
                         ConstraintLayout toolbar, TextView title) {
        this.root = root;
        this.backButton = backButton;
        this.noContent = noContent;
        this.list = list;
        this.toolbar = toolbar;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
