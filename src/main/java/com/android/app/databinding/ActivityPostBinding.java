// View binding of layout activity_post (0x7f0d0021), as Android's view binding generates it; the
// activity looks its views up and builds it through the constructor. Field names are those the
// callers use (commentsList = seasonsList, likesList = relatedList, repliesList = similarList,
// backButton = backArrow, posterImage = backdrop).
package com.android.app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Holds the root and twenty-nine child views of the post screen as public final fields; the class
 * is created only through its constructor, so whoever builds it must find each view and pass it
 * in.
 */
public final class ActivityPostBinding implements ViewBinding {
    /**
     * Public here, unlike the private rootView of the bindings that look their views up
     * themselves; getRoot returns this same object.
     */
    public final ConstraintLayout root;
    public final TextView age;
    public final LinearLayout ageBlock;
    public final ImageView backButton;
    public final ImageView posterImage;
    public final NestedScrollView content;
    public final TextView genres;
    public final LinearProgressIndicator loader;
    public final TextView overview;
    public final TextView premiered;
    public final TextView rating;
    public final LinearLayout ratingBlock;
    public final LinearLayout relatedBlock;
    public final RecyclerView likesList;
    public final TextView runtime;
    public final TextView score;
    public final LinearLayout scoreBlock;
    public final LinearLayout seasonsBlock;
    public final RecyclerView commentsList;
    /**
     * shareButton, watchButton and watchlistButton are LinearLayouts rather than Button widgets,
     * so click handling is set on the layouts themselves.
     */
    public final LinearLayout shareButton;
    public final LinearLayout similarBlock;
    public final RecyclerView repliesList;
    public final TextView status;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView title;
    public final TextView type;
    public final LinearLayout watchButton;
    public final LinearLayout watchlistButton;
    /**
     * watchlistAdd and watchlistRemove are two separate ImageViews; nothing in this class decides
     * which one is shown.
     */
    public final ImageView watchlistAdd;
    public final ImageView watchlistRemove;

    /**
     * Arguments are positional and many share a type (ten TextViews, nine LinearLayouts, four
     * ImageViews, three RecyclerViews), so swapping two of the same type compiles but binds the
     * wrong view; no argument is checked for null.
     */
    public ActivityPostBinding(ConstraintLayout root, TextView age, LinearLayout ageBlock, ImageView backButton,
                               ImageView posterImage, NestedScrollView content, TextView genres,
                               LinearProgressIndicator loader, TextView overview, TextView premiered, TextView rating,
                               LinearLayout ratingBlock, LinearLayout relatedBlock, RecyclerView likesList,
                               TextView runtime, TextView score, LinearLayout scoreBlock, LinearLayout seasonsBlock,
                               RecyclerView commentsList, LinearLayout shareButton, LinearLayout similarBlock,
                               RecyclerView repliesList, TextView status, SwipeRefreshLayout swipeRefresh,
                               TextView title, TextView type, LinearLayout watchButton, LinearLayout watchlistButton,
                               ImageView watchlistAdd, ImageView watchlistRemove) {
        this.root = root;
        this.age = age;
        this.ageBlock = ageBlock;
        this.backButton = backButton;
        this.posterImage = posterImage;
        this.content = content;
        this.genres = genres;
        this.loader = loader;
        this.overview = overview;
        this.premiered = premiered;
        this.rating = rating;
        this.ratingBlock = ratingBlock;
        this.relatedBlock = relatedBlock;
        this.likesList = likesList;
        this.runtime = runtime;
        this.score = score;
        this.scoreBlock = scoreBlock;
        this.seasonsBlock = seasonsBlock;
        this.commentsList = commentsList;
        this.shareButton = shareButton;
        this.similarBlock = similarBlock;
        this.repliesList = repliesList;
        this.status = status;
        this.swipeRefresh = swipeRefresh;
        this.title = title;
        this.type = type;
        this.watchButton = watchButton;
        this.watchlistButton = watchlistButton;
        this.watchlistAdd = watchlistAdd;
        this.watchlistRemove = watchlistRemove;
    }

    /**
     * Returns root exactly as passed to the constructor, so it is null if the caller passed null.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
