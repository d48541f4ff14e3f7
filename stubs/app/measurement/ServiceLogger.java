// Stand-in for Firebase measurement's logger (zzeh) under the renamed name that
// app/measurement/SessionTimeoutTask uses: verbose.log(value, message).
package app.measurement;

import android.util.Log;

public final class ServiceLogger {
    /** One log level. */
    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void log(Object value, String message) {
            if (Log.isLoggable("FA", priority)) {
                Log.println(priority, "FA", message + ": " + value);
            }
        }
    }

    public final Level verbose = new Level(Log.VERBOSE);
}
