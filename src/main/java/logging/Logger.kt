package logging

import android.util.Log

/** The app's log line. */
object Logger {
    @JvmStatic
    fun log(message: String) {
        Log.i("app", message)
    }
}
