// Stand-in for im.delight.android.webview.AdvancedWebView (Android-AdvancedWebView, not served):
// a WebView subclass with the members the app calls. Its own WebViewClient is the app's
// PlayerWebViewClient in mode 2, which reads the fields O, I, G, L and H below.
package im.delight.android.webview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.player.ActivityHolder;
import app.player.PlayerWebViewClient;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public class AdvancedWebView extends WebView {
    /** The client set by the app; the internal client hands every callback on to it. */
    public WebViewClient O;
    /** Permitted host names; empty allows all. */
    public final List<String> I = new LinkedList<>();
    /** The activity given to setListener. */
    public WeakReference<Activity> G;
    /** Time of the last page error. */
    public long L;
    /** The listener given to setListener; told of page errors. */
    public ActivityHolder H;

    public AdvancedWebView(Context context) {
        super(context);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        getSettings().setJavaScriptEnabled(true);
        super.setWebViewClient(new PlayerWebViewClient(this, 2));
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        O = client;
    }

    public void setListener(Activity activity, ActivityHolder listener, int requestCodeFilePicker) {
        G = activity != null ? new WeakReference<>(activity) : null;
        H = listener;
    }

    public void setMixedContentAllowed(boolean allowed) {
        getSettings().setMixedContentMode(allowed ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    public void setGeolocationEnabled(boolean enabled) {
        getSettings().setGeolocationEnabled(enabled);
    }

    public void setCookiesEnabled(boolean enabled) {
        CookieManager.getInstance().setAcceptCookie(enabled);
    }

    public void setThirdPartyCookiesEnabled(boolean enabled) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, enabled);
    }
}
