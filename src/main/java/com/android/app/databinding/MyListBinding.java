/*
 * Holds the latest-posts tab's progress bar, list and pull-to-refresh view in typed fields. The
 * constructor stores them without checks, and getRoot returns the top ConstraintLayout as that
 * type.
 */
package com.android.app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/** View binding of layout my_list (the latest-posts tab); MyListFragment finds the views. */
public final class MyListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearProgressIndicator loader;
    public final RecyclerView recycler;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The loader comes before the recycler here, unlike in FragmentCategoriesBinding; mixing up
     * the two orders fails to compile because the types differ.
     */
    public MyListBinding(ConstraintLayout rootView, LinearProgressIndicator loader, RecyclerView recycler,
            SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.loader = loader;
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
