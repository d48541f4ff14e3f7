// Stand-in (play-services-cast-framework cannot run here) for the Cast framework's
// application analytics session manager under the renamed name that SessionCallbacks (kind 3)
// drives: a sends events, c builds them, g is the current session record, h the cast session,
// f the preferences it is saved in.
package com.google.android.gms.internal.cast;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.cast.util.CastLog;
import app.cast2.CastSessionHandle;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsSessionManager {
    public static final CastLog j = new CastLog("AnalyticsSessionManager");

    /** Where events go: each with its event code. */
    public static final class EventSink {
        public final List<Object[]> sent = new ArrayList<>();

        public void a(AnalyticsEvent event, int code) {
            sent.add(new Object[]{event, code});
        }
    }

    /** Builds the event of a session record. */
    public static final class EventFactory {
        public AnalyticsEventBuilder b(ApplicationAnalyticsSession session) {
            AnalyticsEvent event = new AnalyticsEvent();
            event.session = session;
            return new AnalyticsEventBuilder(event);
        }

        public AnalyticsEvent a(ApplicationAnalyticsSession session, int reason) {
            AnalyticsEventBuilder builder = b(session);
            EventDetailsBuilder details = EventDetails.m(builder.d());
            details.c();
            EventDetails.r((EventDetails) details.H, reason);
            builder.e((EventDetails) details.a());
            return (AnalyticsEvent) builder.a();
        }
    }

    public final EventSink a = new EventSink();
    public final SessionTransferState b;
    public final EventFactory c = new EventFactory();
    public final Runnable d = this::save;
    public final Handler e = new Handler(Looper.getMainLooper());
    public final SharedPreferences f;
    public ApplicationAnalyticsSession g;
    public CastSessionHandle h;
    public boolean i;

    public AnalyticsSessionManager(SessionTransferState context, SharedPreferences prefs) {
        this.b = context;
        this.f = prefs;
    }

    /** Whether the current record belongs to this session id. */
    public boolean g(String sessionId) {
        return g != null && sessionId != null && sessionId.equals(g.f);
    }

    /** Makes sure there is a record. */
    public void c() {
        if (g == null) {
            d();
        }
    }

    /** Starts a new record. */
    public void d() {
        ApplicationAnalyticsSession.l++;
        g = new ApplicationAnalyticsSession(b);
        g.i = h != null && h.settings.outputSwitcherEnabled;
    }

    /** Saves the record soon. */
    public void e() {
        e.removeCallbacks(d);
        e.post(d);
    }

    private void save() {
        if (f == null || g == null) {
            return;
        }
        f.edit().putString("application_id", g.b).putString("receiver_metrics_id", g.c)
                .putLong("analytics_session_id", g.d).putInt("event_sequence_number", g.e)
                .putString("receiver_session_id", g.f).putInt("device_capabilities", g.g)
                .putString("device_model_name", g.h).putBoolean("is_output_switcher_enabled", g.i)
                .putInt("analytics_session_start_type", g.j).apply();
    }

    /** The session ended (or failed) with a status code: sends the end event and drops the record. */
    public static void a(AnalyticsSessionManager manager, int statusCode) {
        manager.c();
        manager.a.a(manager.c.a(manager.g, statusCode), 223);
        manager.e.removeCallbacks(manager.d);
        manager.g = null;
    }

    /** Saves the record now. */
    public static void b(AnalyticsSessionManager manager) {
        manager.save();
    }
}
