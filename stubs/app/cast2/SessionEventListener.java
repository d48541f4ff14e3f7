// Stand-in (play-services-cast-framework cannot run here) for the Cast framework's
// SessionManagerListener under the renamed name that app/cast2/SessionManagerListenerStub calls.
package app.cast2;

import com.google.android.gms.cast.framework.SessionManagerListener;

public interface SessionEventListener extends SessionManagerListener<SessionBase> {
}
