// Stand-in (play-services-cast-framework cannot run here) for the Cast framework's CastSession
// internals (its Cast.Listener set, disconnect handling) under the renamed name that
// app/cast/CastStateForwarder uses.
package session;

import java.util.LinkedHashSet;
import java.util.Set;

import listener.SessionListener;

public class SessionManager {
    public final Set<SessionListener> listeners = new LinkedHashSet<>();
    public int disconnectStatus;
    public boolean ended;

    /** The receiver application disconnected with this status. */
    public static void updateState(SessionManager manager, int statusCode) {
        manager.disconnectStatus = statusCode;
    }

    /** Ends the session with this status. */
    public void onStateChanged(int statusCode) {
        ended = true;
    }
}
