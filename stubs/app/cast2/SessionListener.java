// Stand-in for the Cast framework's SessionManagerListener under the renamed name that
// SessionCallbacks implements (play-services-cast-framework cannot run here).
package app.cast2;

import com.google.android.gms.cast.framework.SessionManagerListener;

public interface SessionListener extends SessionManagerListener<BaseSession> {
}
