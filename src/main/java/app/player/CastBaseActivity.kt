/*
 * Base activity for screens that use the cast framework. onCreate wires back handling, may ask for
 * the notification permission, takes the shared CastContext and builds a listener that writes cast
 * availability into prefsViewModel. onResume and onPause add and remove that listener and the
 * session callbacks as a pair. Both rely on onCreate having set castContext and castStateListener,
 * and they throw a null-pointer error otherwise. The media route button is found by id on each
 * call, so the button methods need the content view to be set first.
 */
package app.player

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.window.OnBackInvokedDispatcher
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.mediarouter.app.MediaRouteButton
import app.navigation.BackPressCallback
import app.prefs.PrefsViewModel
import app.util.setHidden
import com.android.app.R
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.common.internal.Preconditions

/**
 * Base activity that holds the shared CastContext, records cast availability in prefsViewModel and
 * listens for cast changes only while resumed.
 */
abstract class CastBaseActivity : InjectableActivity() {

    /**
     * Created in the activity's ViewModelStore, so the availability flag survives configuration
     * changes of this activity.
     */
    val prefsViewModel: PrefsViewModel by viewModels<PrefsViewModel>()

    /**
     * Connection to the cast framework.
     */
    var castContext: CastContext? = null

    /**
     * Listener for changes of the cast state.
     */
    var castStateListener: CastStateListener? = null
    var castAvailable = false
    /**
     * Added to the session manager in onResume and removed in onPause; the same instance must
     * serve both calls so that the removal finds it.
     */
    val mediaRouterCallback = SessionCallbacks(0, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                // This is registered only on API 33 and up, where OnBackInvokedDispatcher exists.
                onBackPressed()
            }
        }
        // onBackPressed hands the press to the AndroidX dispatcher on every version, so that
        // dispatcher needs BackPressCallback as well.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
        try {
            // The request is made only when the permission is missing, the device runs above API
            // 32 and no rationale is due. Any exception from these checks is printed, and onCreate
            // carries on.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) if (Build.VERSION.SDK_INT > 32 && !shouldShowRequestPermissionRationale(
                    Manifest.permission.POST_NOTIFICATIONS
                )
            ) ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                112
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Initialize cast
        castContext = CastContext.getSharedInstance(this)
        // Any state other than NO_DEVICES_AVAILABLE counts as available, and onCastReady runs on
        // every such change, so an override may be called more than once.
        castStateListener = CastStateListener { newState ->
            if (newState != CastState.NO_DEVICES_AVAILABLE) {
                prefsViewModel.setCastAvailable(true)
                onCastReady()
            } else {
                prefsViewModel.setCastAvailable(false)
            }
        }
        try {
            castContext!!.sessionManager.currentCastSession!!.isConnected
        } catch (e: Exception) {
        }
        // Snapshot taken at creation; later changes reach prefsViewModel through the listener, not
        // this field.
        castAvailable = prefsViewModel.isCastAvailable()
    }

    abstract fun loadContent()
    /**
     * Called by the state listener each time devices are seen; it does nothing unless overridden.
     */
    open fun onCastReady() {}

    fun setupMediaRouteButton() {

        val mediaRouteButton = findViewById<View>(R.id.main_media_route_button) as MediaRouteButton
        CastButtonFactory.setUpMediaRouteButton(applicationContext, mediaRouteButton)

    }

    @JvmField var castSession: CastSession? = null

    // The names CategoryActivity uses for setMediaRouteButtonVisible(castAvailable).
    val options: Boolean get() = castAvailable
    fun configure(visible: Boolean) = setMediaRouteButtonVisible(visible)

    /** Reads the shared Cast context again (PlayerActivity, once its content view is set). */
    fun initCastContext() {
        castContext = CastContext.getSharedInstance(this)
    }

    fun setMediaRouteButtonVisible(visible: Boolean) {
        val mediaRouteButton = findViewById<View>(R.id.main_media_route_button) as MediaRouteButton
        // setHidden takes the opposite flag, so passing visible as true unhides the button.
        mediaRouteButton.setHidden(!visible)
    }

    final override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Throws a null-pointer error before any key is dispatched if onCreate has not set
        // castContext. The main-thread check throws when called off the main thread.
        castContext!!
        Preconditions.checkMainThread("Must be called from the main thread.")
        return super.dispatchKeyEvent(event)
    }

    override fun onPause() {
        val castContext = castContext!!
        val castStateListener = castStateListener!!
        // Both removals use the same objects added in onResume; passing different instances would
        // leave the first ones registered.
        castContext.removeCastStateListener(castStateListener)
        castContext.sessionManager.removeSessionManagerListener(mediaRouterCallback)
        super.onPause()
    }

    override fun onResume() {
        val castContext = castContext!!
        val castStateListener = castStateListener!!
        castContext.addCastStateListener(castStateListener)
        castContext.sessionManager.addSessionManagerListener(mediaRouterCallback)
        // Filled only while empty, so a session found earlier is kept even if the session
        // manager's current session has since changed.
        if (castSession == null) {
            castSession = CastContext.getSharedInstance(this).sessionManager.currentCastSession

        }
        super.onResume()
    }

    companion object {
        const val FLAG_NONE = 0
    }
}
