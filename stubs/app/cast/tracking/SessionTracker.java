// Stand-in (play-services-cast-framework cannot run here, see issue 9) for the Cast SDK's
// session-analytics tracker under the renamed name that SessionCallbacks (default kind) uses:
// it posts each event and holds the current session record.
package app.cast.tracking;

import com.google.android.gms.internal.cast.c_2;
import com.google.android.gms.internal.cast.j3_2;
import com.google.android.gms.internal.cast.k3_2;

import java.util.ArrayList;
import java.util.List;

public final class SessionTracker {
    public Object current = new j3_2();
    public Object transferState = new c_2();
    public Object dispatchingWrapper;
    public final List<k3_2> posted = new ArrayList<>();

    public static void post(SessionTracker tracker, k3_2 event) {
        tracker.posted.add(event);
    }

    public void reset() {
        current = new j3_2();
    }
}
