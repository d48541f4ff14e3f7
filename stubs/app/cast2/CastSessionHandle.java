// Stand-in for the Cast framework's CastSession under the renamed name that SessionCallbacks casts
// every session to (play-services-cast-framework cannot run here). The stand-in
// SessionManager makes its sessions of this class.
package app.cast2;

import android.content.Context;

import cast.session.DispatchingWrapper;

import com.google.android.gms.cast.framework.CastSession;

import standin.cast.CastReceiver;

public class CastSessionHandle extends CastSession {
    public final CastConfig settings;
    public DispatchingWrapper dispatchingWrapper;

    public CastSessionHandle(Context context, String category, String sessionId, CastConfig settings, CastReceiver receiver) {
        super(context, category, sessionId, receiver);
        this.settings = settings;
    }
}
