// Stand-in (play-services-cast-framework cannot run here) for a Cast analytics
// proto builder of EventDetails under the renamed name that SessionCallbacks uses: c() copies before a
// change, H is the message being built, a() builds it.
package com.google.android.gms.internal.cast;

public final class EventDetailsBuilder {
    public Object H;

    public EventDetailsBuilder(EventDetails from) {
        H = from == null ? new EventDetails() : from;
    }

    public void c() {
        H = ((EventDetails) H).clone();
    }

    public Object a() {
        return H;
    }
}
