package com.android.app

import android.app.Application
import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import standin.server.StandInServer

/** The app under Robolectric against the stand-in server, as StartTest runs it. */
abstract class ServedTest {
    val app: Application get() = RuntimeEnvironment.getApplication()
    val base = "http://127.0.0.1:8089/"

    @Before
    fun startServer() {
        StandInServer.start(StandInServer.DEFAULT_PORT)
        // a device has an id; Robolectric's has none
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // Robolectric's framework credential service never answers; without it the app's sign-in provider does
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
    }

    @After
    fun stopServer() = StandInServer.stop()

    /** The list collections running in [screen]'s scope: a new load replaces the one before. */
    fun collections(screen: LifecycleOwner) = screen.lifecycleScope.coroutineContext.job.children.count()

    /** Runs the main looper until [done] holds, for at most ten seconds; gives whether it did. */
    fun waitFor(done: () -> Boolean): Boolean {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }
}
