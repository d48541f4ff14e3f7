// Stand-in (play-services-cast-framework cannot run here) for the Cast framework's Session under
// the renamed name that app/cast2/SessionManagerListenerStub hands to its listener.
package app.cast2;

import android.content.Context;

public abstract class SessionBase extends BaseSession {
    protected SessionBase(Context context, String category, String sessionId) {
        super(context, category, sessionId);
    }
}
