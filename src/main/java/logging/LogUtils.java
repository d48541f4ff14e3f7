/*
 * Writes a message to the debug log under the fixed tag LogUtils.
 */
package logging;

import android.util.Log;

/**
 * The app's log wrapper.
 */
public final class LogUtils {
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
