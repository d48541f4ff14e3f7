// Stand-in (play-services-cast-framework cannot run here) for the Play services
// Preconditions under the renamed name that SessionCallbacks and TimerTaskHandler use.
package app.cast.checks;

import com.google.android.gms.common.internal.Preconditions;

public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T value) {
        return Preconditions.checkNotNull(value);
    }

    public static void checkMainThread(String message) {
        Preconditions.checkMainThread(message);
    }
}
