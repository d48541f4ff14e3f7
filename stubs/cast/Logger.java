// Stand-in (play-services-cast-framework cannot run here) for the Cast SDK's
// internal Logger (com.google.android.gms.cast.internal.Logger) under the renamed name that
// DispatchingWrapper uses.
package cast;

import app.cast.util.CastLog;

public class Logger extends CastLog {
    public Logger(String tag) {
        super(tag);
    }
}
