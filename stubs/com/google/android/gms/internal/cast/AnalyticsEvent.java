// Stand-in (play-services-cast-framework cannot run here) for a Cast analytics proto message (one
// session event with its details), as SessionCallbacks sends it.
package com.google.android.gms.internal.cast;

public final class AnalyticsEvent implements Cloneable {
    public ApplicationAnalyticsSession session;
    public EventDetails details = new EventDetails();

    public static void setDetails(AnalyticsEvent event, EventDetails details) {
        event.details = details;
    }

    @Override
    public AnalyticsEvent clone() {
        try {
            return (AnalyticsEvent) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
