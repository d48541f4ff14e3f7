// Stand-in (play-services-cast-framework cannot run here) for the Cast framework's
// session-transfer callback that SessionCallbacks (kind 2) tells; kind 0 forwards to the
// analytics manager owner (an AnalyticsSessionManager).
package com.google.android.gms.internal.cast;

import app.cast2.TransferListener;

public final class TransferCallback implements TransferListener {
    public final int kind;
    public final Object owner;

    public TransferCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
