/*
 * Shows a subscription screen with a cover image and a subscribe button, and swaps that scrolling
 * content for an embedded web view when a payment page is loaded. onCreate builds the binding by
 * hand, wires click listeners and image loads, configures the web view with a JavaScript bridge
 * and a custom client, then observes the auth view model. loadPaymentPage hides the content and
 * shows the web view, and loadContent reverses this, or finishes the activity when the web view is
 * already hidden, so the back control leaves the payment page before leaving the screen. webView
 * is lateinit, so both methods need onCreate to have run first.
 */
package com.android.app.activities

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy

import com.android.app.R
import com.android.app.models.User
import com.google.android.material.progressindicator.LinearProgressIndicator

import androidx.core.content.ContextCompat

import utils.setVisible

import app.fetch.AuthViewModel

import im.delight.android.webview.AdvancedWebView

import com.bumptech.glide.Glide

import com.android.app.databinding.ActivitySubscribeBinding

import androidx.viewbinding.ViewBindings

import com.bumptech.glide.request.RequestOptions

import app.player.CastBaseActivity
import app.player.PlayerWebViewClient
import app.player.SubscribeClickListener
import app.dispatch.UiCallback

import com.bumptech.glide.load.resource.gif.GifOptions
import app.subscribe.WebAppBridge

class SubscribeActivity : CastBaseActivity() {
    lateinit var binding: ActivitySubscribeBinding
    lateinit var webView: AdvancedWebView
    /**
     * Scoped to this activity's view model store with the default factory and creation extras, so
     * the same instance is kept across configuration changes.
     */
    val viewModel: AuthViewModel by ViewModelLazy(AuthViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bind the layout's views, failing on the first one that is missing
        val view = layoutInflater.inflate(2131558435, null, false)
        // Each lookup casts to a nullable type before the elvis check, so a view that exists but
        // has another type fails with a ClassCastException rather than this message.
        val back = ViewBindings.findChildViewById<View>(view, 2131361896) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361896))
        val content = ViewBindings.findChildViewById<View>(view, 2131361976) as ScrollView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361976))
        val subscribeButton = ViewBindings.findChildViewById<View>(view, 2131361979) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361979))
        val cover = ViewBindings.findChildViewById<View>(view, 2131361985) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361985))
        val loader = ViewBindings.findChildViewById<View>(view, 2131362189) as LinearProgressIndicator?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362189))
        val subscribeImage = ViewBindings.findChildViewById<View>(view, 2131362378) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362378))
        val toolbar = ViewBindings.findChildViewById<View>(view, 2131362544) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362544))
        val toolbarTitle = ViewBindings.findChildViewById<View>(view, 2131362545) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362545))
        val web = ViewBindings.findChildViewById<View>(view, 2131362589) as AdvancedWebView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362589))
        // The inflated root itself must be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        // The binding must be assigned before any later binding access in this method or in the
        // other methods.
        binding = ActivitySubscribeBinding(root, back, content, subscribeButton, cover, loader, subscribeImage, toolbar, toolbarTitle, web)
        setContentView(root)

        (binding.back as ImageView).setOnClickListener { loadContent() }
        // The cover comes from the app's assets and has GIF animation turned off, so an animated
        // file would show as a still frame.
        Glide.with(binding.cover as ImageView).`as`(Drawable::class.java).load(Uri.parse("file:///android_asset/cover.jpg")).apply(RequestOptions().set(GifOptions.DISABLE_ANIMATION, true)).into(binding.cover as ImageView)
        (binding.cover as ImageView).setClipToOutline(true)
        (binding.subscribeButton as LinearLayout).setOnClickListener(SubscribeClickListener(this, 1))
        // Unlike the cover, this load leaves animation enabled.
        Glide.with(binding.subscribeImage as ImageView).`as`(Drawable::class.java).load(Uri.parse("file:///android_asset/subscribe.png")).into(binding.subscribeImage as ImageView)
        (binding.subscribeImage as ImageView).setClipToOutline(true)

        webView = binding.webView as AdvancedWebView
        // Page scripts reach the bridge under the name "APP"; prefsViewModel is inherited from the
        // base activity, and the bridge is usable because JavaScript is enabled before any URL is
        // loaded.
        webView.addJavascriptInterface(WebAppBridge(this, this, prefsViewModel), "APP")
        webView.setMixedContentAllowed(false)
        webView.setGeolocationEnabled(true)
        webView.setBackgroundColor(ContextCompat.getColor(this, R.color.black_10))
        webView.requestFocus(View.FOCUS_DOWN)
        webView.setThirdPartyCookiesEnabled(true)
        webView.setCookiesEnabled(true)
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView.settings.javaScriptEnabled = true
        // With no cache, every load of the payment page goes to the network.
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.domStorageEnabled = true
        webView.settings.databaseEnabled = true
        webView.settings.setGeolocationEnabled(true)
        // Zoom is switched off in all three settings, and the wide viewport is disabled.
        webView.settings.setSupportZoom(false)
        webView.settings.builtInZoomControls = false
        webView.settings.displayZoomControls = false
        webView.settings.useWideViewPort = false
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.isVerticalScrollBarEnabled = true
        webView.isHorizontalScrollBarEnabled = false
        webView.webViewClient = PlayerWebViewClient(this, 1)

        // Each value is handed to a new UiCallback built with 11 and this activity; being
        // lifecycle-bound, updates arrive only while the activity is started.
        viewModel.liveData.observe(this) { UiCallback(11, this)(it) }
    }

    override fun loadContent() {
        // The web view's visibility is the only record of which of the two panes is showing.
        if (webView.visibility == View.VISIBLE) {
            (binding.content as ScrollView).visibility = View.VISIBLE
            webView.visibility = View.GONE
            // Loading a blank page replaces the payment page, so it stops running while hidden.
            webView.loadUrl("about:blank")
        } else finish()
    }

    fun setLoading(loading: Boolean) {
        (binding.loader as LinearProgressIndicator).setVisible(loading)
    }

    fun loadPaymentPage(user: User) {
        // The loader stays visible until setLoading(false) is called.
        setLoading(true)
        (binding.content as ScrollView).visibility = View.GONE
        webView.loadUrl("https://payments.example/paypal?user-key=${user.key}")
        // Visibility is set after the load request, and loadContent relies on it being VISIBLE to
        // step back to the content instead of finishing.
        webView.visibility = View.VISIBLE
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
