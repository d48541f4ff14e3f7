/*
 * Builds Handler instances for a looper, preferring asynchronous ones. It keeps a HandlerContext
 * for the main looper, created once when the companion initializes.
 */
package mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

abstract class MainThreadHandler {

    companion object {
        /**
         * runCatching turns any failure while building the main handler into a null context.
         */
        private val main: HandlerContext? = runCatching {
            HandlerContext(createHandler(Looper.getMainLooper()))
        }.getOrNull()

        @Volatile
        private var choreographer: Choreographer? = null

        @JvmStatic
        @Suppress("DEPRECATION")
        fun createHandler(looper: Looper): Handler {
            // From API 28, the public createAsync is found by reflection. Errors here are not
            // caught in this method.
            if (Build.VERSION.SDK_INT >= 28) {
                val method = Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                )
                return method.invoke(null, looper) as
                        Handler
            } else {
                // Below API 28, the hidden constructor's final true requests asynchronous
                // messages. Only a missing constructor falls back to a plain Handler.
                try {
                    val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    return constructor.newInstance(looper, null, true)
                } catch (ignored: NoSuchMethodException) {
                    // Hidden constructor absent. Fall back to non-async constructor.
                    return Handler(looper)
                }

            }

        }
    }

}
