// Stand-in (play-services-cast-framework cannot run here) for the protobuf-lite builder of a Cast
// analytics EventDetails, as SessionCallbacks uses it: copyOnWrite() copies before a change,
// instance is the message being built, build() builds it.
package com.google.android.gms.internal.cast;

public final class EventDetailsBuilder {
    public Object instance;

    public EventDetailsBuilder(EventDetails from) {
        instance = from == null ? new EventDetails() : from;
    }

    public void copyOnWrite() {
        instance = ((EventDetails) instance).clone();
    }

    public Object build() {
        return instance;
    }
}
