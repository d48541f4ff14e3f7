// Stand-in (play-services-cast-framework cannot run here) for the Cast framework's
// CastContext (its logger, the shared instance and its options) under the renamed name that
// SessionCallbacks uses.
package app.cast2;

import app.cast.util.CastLog;

public final class CastController {
    public static final CastLog LOG = new CastLog("CastContext");
    public static CastController instance;

    public final CastConfig options;

    public CastController(CastConfig options) {
        this.options = options;
    }
}
