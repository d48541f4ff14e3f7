// Stand-in (play-services-cast-framework cannot run here) for a Cast analytics
// proto builder of AnalyticsEvent under the renamed name that SessionCallbacks uses: d() reads the details,
// e() sets them, c() copies before a change, H is the event being built, a() builds it.
package com.google.android.gms.internal.cast;

public final class AnalyticsEventBuilder {
    public Object H;

    public AnalyticsEventBuilder(AnalyticsEvent from) {
        H = from;
    }

    public Object d() {
        return ((AnalyticsEvent) H).details;
    }

    public void e(EventDetails details) {
        c();
        ((AnalyticsEvent) H).details = details;
    }

    public void c() {
        H = ((AnalyticsEvent) H).clone();
    }

    public Object a() {
        return H;
    }
}
