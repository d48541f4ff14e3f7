// Stand-in for the Cast framework's CastOptions under the renamed name that app/cast2 and
// SessionCallbacks use (play-services-cast-framework cannot run here). The public
// stand-in com.google.android.gms.cast.framework.CastOptions extends it.
package app.cast2;

public class CastConfig {
    public String applicationId;
    public boolean recoverSessions = true;
    public boolean outputSwitcherEnabled;
}
