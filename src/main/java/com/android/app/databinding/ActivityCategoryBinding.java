// View binding of layout activity_category, as Android's view binding generates it.
package com.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.app.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Wraps the inflated activity_category layout and exposes its six child views as final fields, so
 * callers reach them without repeated view lookups; a binding exists only once all six were found.
 */
public final class ActivityCategoryBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; it is the inflated root view that bind casts to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final LinearProgressIndicator loader;
    public final MediaRouteButton mainMediaRouteButton;
    public final RecyclerView rvPostList;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView tvPageTitle;

    private ActivityCategoryBinding(ConstraintLayout rootView, ImageView ivBack, LinearProgressIndicator loader,
                                    MediaRouteButton mainMediaRouteButton, RecyclerView rvPostList,
                                    SwipeRefreshLayout swipeRefresh, TextView tvPageTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.loader = loader;
        this.mainMediaRouteButton = mainMediaRouteButton;
        this.rvPostList = rvPostList;
        this.swipeRefresh = swipeRefresh;
        this.tvPageTitle = tvPageTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the returned root has no parent layout params
     * until the caller adds it somewhere.
     */
    public static ActivityCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false and the view is added by hand afterwards, while the
        // parent still lets the inflater build layout params; with attachToParent true, a null
        // parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.activity_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order and stops at the first one not found; id
     * always holds the id being searched, so the failure message names exactly that view. For
     * example, if loader is present but main_media_route_button is not, the chain falls through
     * with id = R.id.main_media_route_button.
     */
    public static ActivityCategoryBinding bind(View rootView) {
        int id = R.id.ivBack;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack != null) {
            id = R.id.loader;
            LinearProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
            if (loader != null) {
                id = R.id.main_media_route_button;
                MediaRouteButton mainMediaRouteButton = ViewBindings.findChildViewById(rootView, id);
                if (mainMediaRouteButton != null) {
                    id = R.id.rvPostList;
                    RecyclerView rvPostList = ViewBindings.findChildViewById(rootView, id);
                    if (rvPostList != null) {
                        id = R.id.swipeRefresh;
                        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
                        if (swipeRefresh != null) {
                            id = R.id.tvPageTitle;
                            TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
                            if (tvPageTitle != null) {
                                // The cast assumes the layout's root element is a
                                // ConstraintLayout; any other root type throws ClassCastException
                                // here.
                                return new ActivityCategoryBinding((ConstraintLayout) rootView, ivBack, loader,
                                        mainMediaRouteButton, rvPostList, swipeRefresh, tvPageTitle);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
