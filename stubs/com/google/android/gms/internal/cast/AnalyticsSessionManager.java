// Stand-in (play-services-cast-framework cannot run here) for the Cast framework's application
// analytics session manager that SessionCallbacks (kind 3) drives: sink sends events, factory
// builds them, session is the current session record, castSession the cast session, prefs the
// preferences it is saved in.
package com.google.android.gms.internal.cast;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.cast.util.CastLog;
import app.cast2.CastSessionHandle;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsSessionManager {
    public static final CastLog LOG = new CastLog("AnalyticsSessionManager");

    /** Where events go: each with its event code. */
    public static final class EventSink {
        public final List<Object[]> sent = new ArrayList<>();

        public void send(AnalyticsEvent event, int code) {
            sent.add(new Object[]{event, code});
        }
    }

    /** Builds the event of a session record. */
    public static final class EventFactory {
        public AnalyticsEventBuilder builder(ApplicationAnalyticsSession session) {
            AnalyticsEvent event = new AnalyticsEvent();
            event.session = session;
            return new AnalyticsEventBuilder(event);
        }

        public AnalyticsEvent eventWithReason(ApplicationAnalyticsSession session, int reason) {
            AnalyticsEventBuilder builder = builder(session);
            EventDetailsBuilder details = EventDetails.toBuilder(builder.details());
            details.copyOnWrite();
            EventDetails.setReason((EventDetails) details.instance, reason);
            builder.setDetails((EventDetails) details.build());
            return (AnalyticsEvent) builder.build();
        }
    }

    public final EventSink sink = new EventSink();
    public final SessionTransferState transferState;
    public final EventFactory factory = new EventFactory();
    public final Runnable saveTask = this::save;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final SharedPreferences prefs;
    public ApplicationAnalyticsSession session;
    public CastSessionHandle castSession;
    public boolean i;

    public AnalyticsSessionManager(SessionTransferState transferState, SharedPreferences prefs) {
        this.transferState = transferState;
        this.prefs = prefs;
    }

    /** Whether the current record belongs to this session id. */
    public boolean isCurrent(String sessionId) {
        return session != null && sessionId != null && sessionId.equals(session.receiverSessionId);
    }

    /** Makes sure there is a record. */
    public void ensureSession() {
        if (session == null) {
            startSession();
        }
    }

    /** Starts a new record. */
    public void startSession() {
        ApplicationAnalyticsSession.lastId++;
        session = new ApplicationAnalyticsSession(transferState);
        session.outputSwitcherEnabled = castSession != null && castSession.settings.outputSwitcherEnabled;
    }

    /** Saves the record soon. */
    public void saveSoon() {
        handler.removeCallbacks(saveTask);
        handler.post(saveTask);
    }

    private void save() {
        if (prefs == null || session == null) {
            return;
        }
        prefs.edit().putString("application_id", session.applicationId).putString("receiver_metrics_id", session.receiverMetricsId)
                .putLong("analytics_session_id", session.analyticsSessionId).putInt("event_sequence_number", session.eventSequenceNumber)
                .putString("receiver_session_id", session.receiverSessionId).putInt("device_capabilities", session.deviceCapabilities)
                .putString("device_model_name", session.deviceModelName).putBoolean("is_output_switcher_enabled", session.outputSwitcherEnabled)
                .putInt("analytics_session_start_type", session.startType).apply();
    }

    /** The session ended (or failed) with a status code: sends the end event and drops the record. */
    public static void endSession(AnalyticsSessionManager manager, int statusCode) {
        manager.ensureSession();
        manager.sink.send(manager.factory.eventWithReason(manager.session, statusCode), 223);
        manager.handler.removeCallbacks(manager.saveTask);
        manager.session = null;
    }

    /** Saves the record now. */
    public static void saveNow(AnalyticsSessionManager manager) {
        manager.save();
    }
}
