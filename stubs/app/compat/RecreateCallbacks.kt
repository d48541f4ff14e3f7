package app.compat

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Stand-in for ActivityRecreator.LifecycleCheckCallbacks: watches the activity being recreated and
 * the token of the instance being relaunched.
 */
class RecreateCallbacks(activity: Activity) : Application.ActivityLifecycleCallbacks {
    var currentActivity: Activity? = activity
    @JvmField var token: Any? = null
    var started = false
    var destroyed = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        if (activity === currentActivity) started = true
    }

    override fun onActivityResumed(activity: Activity) {}

    /**
     * Does nothing in this stub; androidx's version queues the old instance's stop once it is
     * destroyed without having started.
     */
    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (activity === currentActivity) {
            currentActivity = null
            destroyed = true
        }
    }
}
