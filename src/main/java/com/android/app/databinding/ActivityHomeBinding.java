/*
 * Binds the activity_home layout: inflate builds the view tree with no parent and passes it to
 * bind, which finds seven required children and wraps them with the ConstraintLayout root. Lookups
 * follow a fixed order inside nested ifs, and the first null result falls out to code that throws
 * a NullPointerException naming that view's id. The constructor is private, so a binding exists
 * only after every view was found.
 */
package com.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.app.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** View binding of layout activity_home, as the build generates it. */
public final class ActivityHomeBinding implements ViewBinding {
    /**
     * Private and reached through getRoot; bind casts the inflated root to ConstraintLayout, so
     * the layout's top element must be one.
     */
    private final ConstraintLayout rootView;
    public final FrameLayout flAccount;
    public final FrameLayout flHome;
    public final FrameLayout flMovies;
    public final FrameLayout flSearch;
    public final FrameLayout flSeries;
    public final MediaRouteButton mainMediaRouteButton;
    public final BottomNavigationView navigation;

    private ActivityHomeBinding(ConstraintLayout rootView, FrameLayout flAccount, FrameLayout flHome,
            FrameLayout flMovies, FrameLayout flSearch, FrameLayout flSeries,
            MediaRouteButton mainMediaRouteButton, BottomNavigationView navigation) {
        this.rootView = rootView;
        this.flAccount = flAccount;
        this.flHome = flHome;
        this.flMovies = flMovies;
        this.flSearch = flSearch;
        this.flSeries = flSeries;
        this.mainMediaRouteButton = mainMediaRouteButton;
        this.navigation = navigation;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The only inflate overload here: the view is inflated with a null parent and never attached,
     * so the root carries no parent layout params until the caller adds it.
     */
    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_home, null, false));
    }

    public static ActivityHomeBinding bind(View rootView) {
        // id is updated before every lookup, so after a failed one it still holds that view's id;
        // if flSeries is absent, for example, the chain stops with id = R.id.flSeries.
        int id = R.id.flAccount;
        FrameLayout flAccount = ViewBindings.findChildViewById(rootView, id);
        if (flAccount != null) {
            id = R.id.flHome;
            FrameLayout flHome = ViewBindings.findChildViewById(rootView, id);
            if (flHome != null) {
                id = R.id.flMovies;
                FrameLayout flMovies = ViewBindings.findChildViewById(rootView, id);
                if (flMovies != null) {
                    id = R.id.flSearch;
                    FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
                    if (flSearch != null) {
                        id = R.id.flSeries;
                        FrameLayout flSeries = ViewBindings.findChildViewById(rootView, id);
                        if (flSeries != null) {
                            id = R.id.main_media_route_button;
                            MediaRouteButton mainMediaRouteButton = ViewBindings.findChildViewById(rootView, id);
                            if (mainMediaRouteButton != null) {
                                id = R.id.navigation;
                                BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
                                if (navigation != null) {
                                    return new ActivityHomeBinding((ConstraintLayout) rootView, flAccount, flHome,
                                            flMovies, flSearch, flSeries, mainMediaRouteButton, navigation);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName maps the numeric id to its package:type/entry name for the message; the
        // constructor is never reached on this path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
