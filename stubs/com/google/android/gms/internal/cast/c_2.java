// Stand-in (play-services-cast-framework cannot run here, see issue 9) for the Cast framework's
// analytics context / session-transfer state under the renamed name that SessionCallbacks and
// DispatchingWrapper use: e is the transfer type (2 = transferred).
package com.google.android.gms.internal.cast;

public final class c_2 {
    public int e;
}
