// Stand-in (play-services-cast-framework cannot run here) for the Cast framework's
// current analytics session entry under the renamed name that SessionCallbacks binds sessions to:
// k is its session id, b(reason) marks it replaced.
package com.google.android.gms.internal.cast;

import app.cast2.CastSessionHandle;

public final class TrackedSession {
    public CastSessionHandle session;
    public String k;
    public int endReason;

    public void a(CastSessionHandle session) {
        this.session = session;
    }

    public void b(int reason) {
        endReason = reason;
    }
}
