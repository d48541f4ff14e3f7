// Stand-in (play-services-cast-framework cannot run here) for the Cast SDK's
// internal Logger under the renamed name that SessionCallbacks uses.
package app.cast.util;

public class CastLog extends log.Logger {
    public CastLog(String tag) {
        super(tag, null);
    }
}
