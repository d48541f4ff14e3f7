// Stand-in (play-services-cast-framework cannot run here) for a Cast internal event message, as
// SessionCallbacks and DispatchingWrapper build it.
package com.google.android.gms.internal.cast;

public final class EventMessage {
    public final Object payload;

    public EventMessage(Object payload) {
        this.payload = payload;
    }
}
