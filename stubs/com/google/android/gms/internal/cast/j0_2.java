// Stand-in (play-services-cast-framework cannot run here, see issue 9) for the Cast framework's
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

public final class j0_2 {
    public static final CastLog j = new CastLog("AnalyticsSessionManager");

    /** Where events go: each with its event code. */
    public static final class EventSink {
        public final List<Object[]> sent = new ArrayList<>();

        public void a(B0_2 event, int code) {
            sent.add(new Object[]{event, code});
        }
    }

    /** Builds the event of a session record. */
    public static final class EventFactory {
        public A0_2 b(k0_2 session) {
            B0_2 event = new B0_2();
            event.session = session;
            return new A0_2(event);
        }

        public B0_2 a(k0_2 session, int reason) {
            A0_2 builder = b(session);
            r2_2 details = w0_2.m(builder.d());
            details.c();
            w0_2.r((w0_2) details.H, reason);
            builder.e((w0_2) details.a());
            return (B0_2) builder.a();
        }
    }

    public final EventSink a = new EventSink();
    public final c_2 b;
    public final EventFactory c = new EventFactory();
    public final Runnable d = this::save;
    public final Handler e = new Handler(Looper.getMainLooper());
    public final SharedPreferences f;
    public k0_2 g;
    public CastSessionHandle h;
    public boolean i;

    public j0_2(c_2 context, SharedPreferences prefs) {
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
        k0_2.l++;
        g = new k0_2(b);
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
    public static void a(j0_2 manager, int statusCode) {
        manager.c();
        manager.a.a(manager.c.a(manager.g, statusCode), 223);
        manager.e.removeCallbacks(manager.d);
        manager.g = null;
    }

    /** Saves the record now. */
    public static void b(j0_2 manager) {
        manager.save();
    }
}
