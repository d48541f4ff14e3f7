/*
 * Binds the activity_episodes layout: inflate builds the view tree and passes it to bind, which
 * resolves seven required children, including the sortBtn image, and wraps them with the
 * LinearLayout root. Lookups run in a fixed order inside a labeled block, and the first absent
 * view ends the search with a NullPointerException naming it. Because the constructor is private,
 * a binding exists only once every view was found.
 */
package com.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.app.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/** View binding of layout activity_episodes. */
public final class ActivityEpisodesBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; bind casts the inflated view to LinearLayout, so the
     * layout's top element must be one or a ClassCastException follows.
     */
    private final LinearLayout rootView;
    public final ImageView ivBack;
    public final LinearProgressIndicator loader;
    public final MediaRouteButton mainMediaRouteButton;
    public final RecyclerView rvEpisodes;
    public final ImageView sortBtn;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView tvPageTitle;

    private ActivityEpisodesBinding(LinearLayout rootView, ImageView ivBack,
            LinearProgressIndicator loader, MediaRouteButton mainMediaRouteButton,
            RecyclerView rvEpisodes, ImageView sortBtn, SwipeRefreshLayout swipeRefresh,
            TextView tvPageTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.loader = loader;
        this.mainMediaRouteButton = mainMediaRouteButton;
        this.rvEpisodes = rvEpisodes;
        this.sortBtn = sortBtn;
        this.swipeRefresh = swipeRefresh;
        this.tvPageTitle = tvPageTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, leaving the root without parent layout params until the caller adds
     * it.
     */
    public static ActivityEpisodesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEpisodesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand only when asked; attachToParent true with a null
        // parent throws from addView.
        View root = inflater.inflate(R.layout.activity_episodes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEpisodesBinding bind(View rootView) {
        int id = R.id.ivBack;
        // break missingId jumps over the return to the error code with id still naming the view
        // just searched; if sortBtn is absent, for example, the message names sortBtn even though
        // the four views before it were found.
        missingId:
        {
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) break missingId;
            id = R.id.loader;
            LinearProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) break missingId;
            id = R.id.main_media_route_button;
            MediaRouteButton mainMediaRouteButton = ViewBindings.findChildViewById(rootView, id);
            if (mainMediaRouteButton == null) break missingId;
            id = R.id.rvEpisodes;
            RecyclerView rvEpisodes = ViewBindings.findChildViewById(rootView, id);
            if (rvEpisodes == null) break missingId;
            id = R.id.sortBtn;
            ImageView sortBtn = ViewBindings.findChildViewById(rootView, id);
            if (sortBtn == null) break missingId;
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) break missingId;
            id = R.id.tvPageTitle;
            TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPageTitle == null) break missingId;
            return new ActivityEpisodesBinding((LinearLayout) rootView, ivBack, loader,
                    mainMediaRouteButton, rvEpisodes, sortBtn, swipeRefresh, tvPageTitle);
        }
        // Reached only through a break; getResourceName gives the id's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
