/*
 * Binds the activity_player layout: inflate builds the view tree and bind resolves thirteen
 * required children, from the settings buttons and lists through the error views, the media3
 * PlayerView and the loader to the web view, and wraps them with the ConstraintLayout root.
 * Lookups run in a fixed order inside a labeled block, and the first absent view breaks out to
 * code that throws a NullPointerException naming it. The constructor is public, so code may also
 * build the binding directly from views it found itself, without those checks.
 */
package com.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import im.delight.android.webview.AdvancedWebView;

/** View binding of layout activity_player. */
public final class ActivityPlayerBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; when bind builds the binding, it is the inflated view cast
     * to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final MaterialButton settingsContent;
    public final MaterialButton closeSettingsButton;
    public final TextView errorText;
    public final LinearLayout errorView;
    public final MaterialButton errorButton;
    public final PlayerView exoPlayerView;
    public final CircularProgressIndicator loader;
    public final ConstraintLayout playerZone;
    public final LinearLayout qualitiesList;
    public final ConstraintLayout settingsTab;
    public final LinearLayout subtitlesList;
    public final MaterialButton tracksButton;
    public final AdvancedWebView webView;

    /**
     * Stores the references as given, with no null checks; callers reach the values only through
     * these final fields and getRoot.
     */
    public ActivityPlayerBinding(ConstraintLayout rootView, MaterialButton settingsContent,
            MaterialButton closeSettingsButton, TextView errorText, LinearLayout errorView,
            MaterialButton errorButton, PlayerView exoPlayerView, CircularProgressIndicator loader,
            ConstraintLayout playerZone, LinearLayout qualitiesList, ConstraintLayout settingsTab,
            LinearLayout subtitlesList, MaterialButton tracksButton, AdvancedWebView webView) {
        this.rootView = rootView;
        this.settingsContent = settingsContent;
        this.closeSettingsButton = closeSettingsButton;
        this.errorText = errorText;
        this.errorView = errorView;
        this.errorButton = errorButton;
        this.exoPlayerView = exoPlayerView;
        this.loader = loader;
        this.playerZone = playerZone;
        this.qualitiesList = qualitiesList;
        this.settingsTab = settingsTab;
        this.subtitlesList = subtitlesList;
        this.tracksButton = tracksButton;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root view has no parent layout params until the caller
     * adds it.
     */
    public static ActivityPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false here and the view is added by hand afterwards, while
        // the parent still supplies layout params during inflation; with attachToParent true, a
        // null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.activity_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches the subtree under rootView for each id in declaration order, and id always names
     * the view being searched. For example, if errorButton is absent, the break leaves id =
     * R.id.errorButton and the message names errorButton, even though settingsContent through
     * errorView were found.
     */
    public static ActivityPlayerBinding bind(View rootView) {
        int id = R.id.settingsContent;
        // break missingId skips the return below and lands on the error code; only a full run
        // through all thirteen lookups returns normally.
        missingId:
        {
            MaterialButton settingsContent = ViewBindings.findChildViewById(rootView, id);
            if (settingsContent == null) break missingId;
            id = R.id.closeSettingsButton;
            MaterialButton closeSettingsButton = ViewBindings.findChildViewById(rootView, id);
            if (closeSettingsButton == null) break missingId;
            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) break missingId;
            id = R.id.errorView;
            LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) break missingId;
            id = R.id.errorButton;
            MaterialButton errorButton = ViewBindings.findChildViewById(rootView, id);
            if (errorButton == null) break missingId;
            id = R.id.exoPlayerView;
            PlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (exoPlayerView == null) break missingId;
            id = R.id.loader;
            CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) break missingId;
            id = R.id.playerZone;
            ConstraintLayout playerZone = ViewBindings.findChildViewById(rootView, id);
            if (playerZone == null) break missingId;
            id = R.id.qualitiesList;
            LinearLayout qualitiesList = ViewBindings.findChildViewById(rootView, id);
            if (qualitiesList == null) break missingId;
            id = R.id.settingsTab;
            ConstraintLayout settingsTab = ViewBindings.findChildViewById(rootView, id);
            if (settingsTab == null) break missingId;
            id = R.id.subtitlesList;
            LinearLayout subtitlesList = ViewBindings.findChildViewById(rootView, id);
            if (subtitlesList == null) break missingId;
            id = R.id.tracksButton;
            MaterialButton tracksButton = ViewBindings.findChildViewById(rootView, id);
            if (tracksButton == null) break missingId;
            id = R.id.webView;
            // AdvancedWebView comes from the im.delight webview library; it is looked up the same
            // way as the platform views.
            AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) break missingId;
            // The cast assumes the layout's root element is a ConstraintLayout; any other root
            // type throws ClassCastException here.
            return new ActivityPlayerBinding((ConstraintLayout) rootView, settingsContent,
                    closeSettingsButton, errorText, errorView, errorButton, exoPlayerView, loader,
                    playerZone, qualitiesList, settingsTab, subtitlesList, tracksButton, webView);
        }
        // getResourceName converts the numeric id into its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
