package app.support

import android.app.Application
import app.compat.RecreateCallbacks

/**
 * Stand-in for ActivityRecreator's posted runnables: kind 2 hands the callbacks the relaunched
 * token, kind 3 unregisters the callbacks from the application.
 */
class HandlerTask(private val first: Any?, private val second: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> (first as RecreateCallbacks).token = second
            else -> (first as Application).unregisterActivityLifecycleCallbacks(second as RecreateCallbacks)
        }
    }
}
