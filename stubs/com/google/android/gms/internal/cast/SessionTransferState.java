// Stand-in (play-services-cast-framework cannot run here) for the Cast framework's analytics
// context / session-transfer state, as SessionCallbacks and DispatchingWrapper use it:
// transferType 2 = transferred.
package com.google.android.gms.internal.cast;

public final class SessionTransferState {
    public int transferType;
}
