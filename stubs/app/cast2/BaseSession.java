// Stand-in for the Cast framework's Session under the renamed name that SessionCallbacks uses
// (play-services-cast-framework cannot run here).
package app.cast2;

import android.content.Context;

import com.google.android.gms.cast.framework.Session;

public abstract class BaseSession extends Session {
    protected BaseSession(Context context, String category, String sessionId) {
        super(context, category, sessionId);
    }
}
