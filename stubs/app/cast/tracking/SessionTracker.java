// Stand-in (play-services-cast-framework cannot run here) for the Cast SDK's
// session-analytics tracker under the renamed name that SessionCallbacks (default kind) uses:
// it posts each event and holds the current session record.
package app.cast.tracking;

import com.google.android.gms.internal.cast.SessionTransferState;
import com.google.android.gms.internal.cast.TrackedSession;
import com.google.android.gms.internal.cast.EventMessage;

import java.util.ArrayList;
import java.util.List;

public final class SessionTracker {
    public Object current = new TrackedSession();
    public Object transferState = new SessionTransferState();
    public Object dispatchingWrapper;
    public final List<EventMessage> posted = new ArrayList<>();

    public static void post(SessionTracker tracker, EventMessage event) {
        tracker.posted.add(event);
    }

    public void reset() {
        current = new TrackedSession();
    }
}
