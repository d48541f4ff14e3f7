// Stand-in (play-services-cast-framework cannot run here) for the Cast framework's
// session-transfer callback under the renamed name that SessionCallbacks (kind 2) tells; kind a
// 0 forwards to the analytics manager b (a AnalyticsSessionManager).
package com.google.android.gms.internal.cast;

import app.cast2.TransferListener;

public final class TransferCallback implements TransferListener {
    public final int a;
    public final Object b;

    public TransferCallback(int a, Object b) {
        this.a = a;
        this.b = b;
    }
}
