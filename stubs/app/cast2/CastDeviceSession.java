// Stand-in (play-services-cast-framework cannot run here) for the Cast framework's CastSession as
// built by its session provider (context, category, id, options, router, media support), under
// the renamed name that app/cast2's binder stubs use; wrap() is its binder handle.
package app.cast2;

import android.content.Context;

import castsupport.SessionSupport;

import com.google.android.gms.internal.cast.MediaRouterWrapper;

import wrappers.WrappedObject;
import wrappers.WrappedObjectHandle;

public class CastDeviceSession extends SessionBase {
    public static final log.Logger LOG = new log.Logger("CastSession", null);

    public final CastConfig options;
    public final MediaRouterWrapper router;
    public final SessionSupport support;

    public CastDeviceSession(Context context, String category, String sessionId, CastConfig options, MediaRouterWrapper router, SessionSupport support) {
        super(context, category, sessionId);
        this.options = options;
        this.router = router;
        this.support = support;
    }

    public WrappedObjectHandle wrap() {
        return new WrappedObject(this);
    }
}
