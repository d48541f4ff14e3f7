/*
 * Keeps the home tab's views in typed fields, so the fragment reaches each one by name instead of
 * looking it up by id. The constructor takes all twenty-three views in declaration order and only
 * stores them. It checks none of them, so a null argument stays null in its field. getRoot hands
 * back the top ConstraintLayout.
 */
package com.android.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/** View binding of layout featured (the home tab); FeaturedFragment finds the views. */
public final class FeaturedBinding implements ViewBinding {
    /**
     * Private, so other code reaches the root only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final NestedScrollView content;
    public final TextView featuredAge;
    public final LinearLayout featuredAgeBlock;
    public final TextView featuredGenres;
    public final ImageView featuredPoster;
    public final TextView featuredPremiered;
    public final TextView featuredRating;
    public final LinearLayout featuredRatingBlock;
    public final TextView featuredRuntime;
    public final TextView featuredScore;
    public final LinearLayout featuredScoreblock;
    public final LinearLayout featuredShare;
    public final TextView featuredStatus;
    public final TextView featuredTitle;
    public final TextView featuredType;
    public final LinearLayout featuredWatch;
    public final LinearLayout featuredWatchlist;
    public final LinearProgressIndicator loader;
    public final RecyclerView sections;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * watchlistAdd and watchlistRemove are two separate ImageViews, not one view with two states,
     * so code that switches between them has to set each one.
     */
    public final ImageView watchlistAdd;
    public final ImageView watchlistRemove;

    /**
     * Nine parameters are TextViews, six are LinearLayouts and three are ImageViews. Two arguments
     * of the same type swapped at a call site still compile and silently put views under the wrong
     * names, so callers must pass them in exactly this order.
     */
    public FeaturedBinding(ConstraintLayout rootView, NestedScrollView content, TextView featuredAge,
            LinearLayout featuredAgeBlock, TextView featuredGenres, ImageView featuredPoster,
            TextView featuredPremiered, TextView featuredRating, LinearLayout featuredRatingBlock,
            TextView featuredRuntime, TextView featuredScore, LinearLayout featuredScoreblock,
            LinearLayout featuredShare, TextView featuredStatus, TextView featuredTitle,
            TextView featuredType, LinearLayout featuredWatch, LinearLayout featuredWatchlist,
            LinearProgressIndicator loader, RecyclerView sections, SwipeRefreshLayout swipeRefresh,
            ImageView watchlistAdd, ImageView watchlistRemove) {
        this.rootView = rootView;
        this.content = content;
        this.featuredAge = featuredAge;
        this.featuredAgeBlock = featuredAgeBlock;
        this.featuredGenres = featuredGenres;
        this.featuredPoster = featuredPoster;
        this.featuredPremiered = featuredPremiered;
        this.featuredRating = featuredRating;
        this.featuredRatingBlock = featuredRatingBlock;
        this.featuredRuntime = featuredRuntime;
        this.featuredScore = featuredScore;
        this.featuredScoreblock = featuredScoreblock;
        this.featuredShare = featuredShare;
        this.featuredStatus = featuredStatus;
        this.featuredTitle = featuredTitle;
        this.featuredType = featuredType;
        this.featuredWatch = featuredWatch;
        this.featuredWatchlist = featuredWatchlist;
        this.loader = loader;
        this.sections = sections;
        this.swipeRefresh = swipeRefresh;
        this.watchlistAdd = watchlistAdd;
        this.watchlistRemove = watchlistRemove;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout
     * methods on the root without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
