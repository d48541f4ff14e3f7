// View binding of layout activity_subscribe (0x7f0d0023), as Android's view binding generates it;
// SubscribeActivity looks its views up and builds it through the constructor. Field names are those
// the callers use (back = backArrow, subscribeButton = continueButton, subscribeImage = paymentImage).
package com.android.app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import im.delight.android.webview.AdvancedWebView;

public final class ActivitySubscribeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView back;
    public final ScrollView content;
    public final LinearLayout subscribeButton;
    public final ImageView cover;
    public final LinearProgressIndicator loader;
    public final ImageView subscribeImage;
    public final ConstraintLayout toolbar;
    public final TextView toolbarTitle;
    public final AdvancedWebView webView;

    public ActivitySubscribeBinding(ConstraintLayout root, ImageView back, ScrollView content, LinearLayout subscribeButton,
                           ImageView cover, LinearProgressIndicator loader, ImageView subscribeImage,
                           ConstraintLayout toolbar, TextView toolbarTitle, AdvancedWebView webView) {
        this.root = root;
        this.back = back;
        this.content = content;
        this.subscribeButton = subscribeButton;
        this.cover = cover;
        this.loader = loader;
        this.subscribeImage = subscribeImage;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
