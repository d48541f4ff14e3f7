// Stand-in (play-services-cast-framework cannot run here) for the protobuf-lite builder of a Cast
// analytics AnalyticsEvent, as SessionCallbacks uses it: details() reads the details, setDetails()
// sets them, copyOnWrite() copies before a change, instance is the event being built, build()
// builds it.
package com.google.android.gms.internal.cast;

public final class AnalyticsEventBuilder {
    public Object instance;

    public AnalyticsEventBuilder(AnalyticsEvent from) {
        instance = from;
    }

    public Object details() {
        return ((AnalyticsEvent) instance).details;
    }

    public void setDetails(EventDetails details) {
        copyOnWrite();
        ((AnalyticsEvent) instance).details = details;
    }

    public void copyOnWrite() {
        instance = ((AnalyticsEvent) instance).clone();
    }

    public Object build() {
        return instance;
    }
}
