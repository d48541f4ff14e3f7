/*
 * Holds the categories tab's list, progress bar and pull-to-refresh view in typed fields. The
 * constructor stores the four views without checks, and getRoot returns the top ConstraintLayout
 * as that type.
 */
package com.android.app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/** View binding of layout fragment_categories (the categories tab); CategoryFragment finds the views. */
public final class FragmentCategoriesBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final LinearProgressIndicator loader;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The list comes before the loader here, unlike in MyListBinding, so a call copied between the
     * two fails to compile rather than mixing up views.
     */
    public FragmentCategoriesBinding(ConstraintLayout rootView, RecyclerView recyclerView, LinearProgressIndicator loader,
            SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.loader = loader;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
