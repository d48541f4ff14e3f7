// Stand-in (play-services-cast-framework cannot run here) for a Cast analytics
// proto message (one session event with its details) under the renamed name that SessionCallbacks
// sends.
package com.google.android.gms.internal.cast;

public final class AnalyticsEvent implements Cloneable {
    public ApplicationAnalyticsSession session;
    public EventDetails details = new EventDetails();

    public static void p(AnalyticsEvent event, EventDetails details) {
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
