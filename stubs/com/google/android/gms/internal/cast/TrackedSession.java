// Stand-in (play-services-cast-framework cannot run here) for the Cast framework's current
// analytics session entry, which SessionCallbacks binds sessions to: sessionId is its session id,
// markReplaced(reason) marks it replaced.
package com.google.android.gms.internal.cast;

import app.cast2.CastSessionHandle;

public final class TrackedSession {
    public CastSessionHandle session;
    public String sessionId;
    public int endReason;

    public void bind(CastSessionHandle session) {
        this.session = session;
    }

    public void markReplaced(int reason) {
        endReason = reason;
    }
}
