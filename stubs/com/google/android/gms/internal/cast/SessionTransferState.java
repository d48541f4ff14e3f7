// Stand-in (play-services-cast-framework cannot run here) for the Cast framework's
// analytics context / session-transfer state under the renamed name that SessionCallbacks and
// DispatchingWrapper use: e is the transfer type (2 = transferred).
package com.google.android.gms.internal.cast;

public final class SessionTransferState {
    public int e;
}
