package app.compat

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Stand-in for androidx.core.app.ActivityRecreator's reflected members of the platform activity
 * thread; a member the platform lacks is null (methods) or throws when read (fields).
 */
object Recreator {
    val mainHandler = Handler(Looper.getMainLooper())

    private val activityThread: Class<*>? = runCatching { Class.forName("android.app.ActivityThread") }.getOrNull()

    /**
     * Both fields are looked up again on every read, whereas androidx's ActivityRecreator fetches
     * each once and keeps null when the lookup fails.
     */
    val mainThreadField: Field get() = Activity::class.java.getDeclaredField("mMainThread").apply { isAccessible = true }

    val tokenField: Field get() = Activity::class.java.getDeclaredField("mToken").apply { isAccessible = true }

    val performStopMethod: Method? = method("performStopActivity", IBinder::class.java, Boolean::class.javaPrimitiveType!!, String::class.java)

    val performStopFallback: Method? = method("performStopActivity", IBinder::class.java, Boolean::class.javaPrimitiveType!!)

    val relaunchMethod: Method? = if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
        method(
            "requestRelaunchActivity", IBinder::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType!!,
            Boolean::class.javaPrimitiveType!!, Class.forName("android.content.res.Configuration"),
            Class.forName("android.content.res.Configuration"), Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!,
        )
    } else null

    private fun method(name: String, vararg types: Class<*>): Method? =
        runCatching { activityThread?.getDeclaredMethod(name, *types)?.apply { isAccessible = true } }.getOrNull()
}
