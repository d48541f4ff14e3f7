/*
 * Exposes fixed app details and UI actions to JavaScript in a WebView through @JavascriptInterface
 * members. Each action moves to the UI thread with runOnUiThread, because WebView delivers
 * JavaScript calls on a background thread.
 */
package app.subscribe

import com.google.android.material.snackbar.Snackbar
import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.widget.Toast
import app.prefs.PrefsViewModel
import com.android.app.activities.SubscribeActivity

class WebAppBridge(val context: Context, val activity: SubscribeActivity, dataViewModel: PrefsViewModel) {
    @get:JavascriptInterface
    val appID: String
        get() = "com.example.android"

    @get:JavascriptInterface
    val appVersion: String
        get() = "102"

    @get:JavascriptInterface
    val osVersion: String
        get() {
            // Reports the device API level number as a string, such as "34".
            return Build.VERSION.SDK_INT.toString()
        }

    @JavascriptInterface
    fun finish() {
        activity.runOnUiThread { activity.finish() }
    }

    @JavascriptInterface
    fun showSnackbar(message: String) {
        activity.runOnUiThread {
            val rootView = activity.findViewById<View>(android.R.id.content)
            // Assumes the content view's first child is a ViewGroup; either cast throws otherwise.
            val rootLayout = (rootView as ViewGroup).getChildAt(0)
            Snackbar.make(rootLayout as ViewGroup, message, 0).show()
        }
    }

    @JavascriptInterface
    fun showToast(message: String) {
        activity.runOnUiThread { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
    }

    @JavascriptInterface
    fun success() {
        // Behaves exactly like finish(), closing the activity on the UI thread.
        activity.runOnUiThread {
            activity.finish()
        }
    }

    @JavascriptInterface
    fun clearCookies() {
        activity.runOnUiThread {
            // Passing null means no callback runs when the removal completes.
            CookieManager.getInstance().removeAllCookies(null)
        }
    }
}
