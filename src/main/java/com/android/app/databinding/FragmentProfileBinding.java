/*
 * Holds the account tab's views in typed fields: sign-in and sign-out buttons, name, email and pic
 * views, a progress bar, and the watchlist as both a list and an empty-state layout. The
 * constructor stores all ten views without checking them, and getRoot returns the top
 * ConstraintLayout as that type.
 */
package com.android.app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View binding of layout fragment_profile (the account tab); AccountFragment finds the views.
 * watchListEmpty is the view with id watchlistContainer (the empty state), watchListPosts the list
 * with id watchlistRecycler.
 */
public final class FragmentProfileBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout authBtn;
    public final TextView email;
    public final LinearProgressIndicator loader;
    public final TextView name;
    public final ImageView pic;
    public final LinearLayout signOutBtn;
    /**
     * Mind the casing: watchListEmpty and watchListPosts have a capital L, while watchlistBtn does
     * not.
     */
    public final LinearLayout watchListEmpty;
    public final RecyclerView watchListPosts;
    public final LinearLayout watchlistBtn;

    /**
     * Four parameters are LinearLayouts (authBtn, signOutBtn, watchListEmpty, watchlistBtn) and
     * two are TextViews (email, name), so only their order keeps them apart.
     */
    public FragmentProfileBinding(ConstraintLayout rootView, LinearLayout authBtn, TextView email,
            LinearProgressIndicator loader, TextView name, ImageView pic, LinearLayout signOutBtn,
            LinearLayout watchListEmpty, RecyclerView watchListPosts, LinearLayout watchlistBtn) {
        this.rootView = rootView;
        this.authBtn = authBtn;
        this.email = email;
        this.loader = loader;
        this.name = name;
        this.pic = pic;
        this.signOutBtn = signOutBtn;
        this.watchListEmpty = watchListEmpty;
        this.watchListPosts = watchListPosts;
        this.watchlistBtn = watchlistBtn;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
