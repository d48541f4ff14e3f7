// Stand-in (play-services-cast-framework cannot run here, see issue 9) for a Cast internal event
// message under the renamed name that SessionCallbacks and DispatchingWrapper build.
package com.google.android.gms.internal.cast;

public final class k3_2 {
    public final Object payload;

    public k3_2(Object payload) {
        this.payload = payload;
    }
}
