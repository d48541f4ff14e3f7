package app.player;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import app.cast.checks.Checks;
import app.cast.events.SessionEvent;
import app.cast.media.MediaClient;
import app.cast.media.MediaRequest;
import app.cast.state.LoadRequest;
import app.cast.state.SavedSessionState;
import app.cast.tracking.SessionTracker;
import app.cast.util.CastLog;
import app.cast2.BaseSession;
import app.cast2.CastController;
import app.cast2.CastSessionHandle;
import app.cast2.SessionListener;
import app.cast2.TransferListener;
import kotlin.jvm.internal.Intrinsics;

import com.android.app.cast.ExpandedControlsActivity;
import com.google.android.gms.internal.cast.AnalyticsEventBuilder;
import com.google.android.gms.internal.cast.AnalyticsEvent;
import com.google.android.gms.internal.cast.SessionTransferState;
import com.google.android.gms.internal.cast.TransferCallback;
import com.google.android.gms.internal.cast.AnalyticsSessionManager;
import com.google.android.gms.internal.cast.TrackedSession;
import com.google.android.gms.internal.cast.ApplicationAnalyticsSession;
import com.google.android.gms.internal.cast.EventMessage;
import com.google.android.gms.internal.cast.EventDetailsBuilder;
import com.google.android.gms.internal.cast.SessionTransferController;
import com.google.android.gms.internal.cast.EventDetails;

import cast.session.DispatchingWrapper;

import java.util.HashSet;
import java.util.Set;

/**
 * Session listener shared by several owners; {@code kind} selects which owner type
 * {@code owner} is and how each callback is handled.
 */
public final class SessionCallbacks implements SessionListener {

    /**
     * Selects which branch of every callback runs and what type owner is cast to: 0
     * CastBaseActivity, 1 ExpandedControlsActivity, 2 SessionTransferController, 3 AnalyticsSessionManager, any other value SessionTracker.
     * A mismatched pair throws ClassCastException on the first callback that reads owner.
     */
    public final int kind;
    public final Object owner;

    /**
     * Stores the pair unchanged; the constructor at the end of the class takes the same two values
     * in the opposite order.
     */
    public SessionCallbacks(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onSessionResuming(BaseSession session, String sessionId) {
        int index = this.kind;
        Object self = this.owner;
        switch (index) {
            case 0:
                // Branch 0 only checks its arguments here; the activity updates once
                // onSessionResumed arrives.
                Intrinsics.checkNotNullParameter((CastSessionHandle) session, "session");
                Intrinsics.checkNotNullParameter(sessionId, "sessionId");
                return;
            case 1:
                // Branches 1 and 2 only cast, so a session that is not a CastSessionHandle still
                // fails here.
                CastSessionHandle castSession = (CastSessionHandle) session;
                return;
            case 2:
                CastSessionHandle castSession2 = (CastSessionHandle) session;
                return;
            case 3:
                CastSessionHandle cast = (CastSessionHandle) session;
                CastLog log = AnalyticsSessionManager.j;
                log.debug("onSessionResuming with sessionId = %s", sessionId);
                AnalyticsSessionManager sessionManager = (AnalyticsSessionManager) self;
                // Stored before anything else so later steps read this handle, e.g.
                // outputSwitcherEnabled when a new ApplicationAnalyticsSession is created.
                sessionManager.h = cast;
                SharedPreferences prefs = sessionManager.f;
                // The current g is reused only when g(sessionId) accepts it; otherwise one is
                // rebuilt from the preferences.
                if (sessionManager.g(sessionId)) {
                    log.debug("Use the existing ApplicationAnalyticsSession if it is available and valid.");
                    Checks.checkNotNull(sessionManager.g);
                } else {
                    ApplicationAnalyticsSession storedSession = null;
                    SessionTransferState appContext = sessionManager.b;
                    // Restoring needs application_id, receiver_metrics_id, analytics_session_id,
                    // event_sequence_number and receiver_session_id all present; any missing key
                    // gives null. The last three keys fall back to 0 or "". With null prefs the
                    // result is also null.
                    if (prefs != null) {
                        ApplicationAnalyticsSession restoredSession = new ApplicationAnalyticsSession(appContext);
                        restoredSession.i = prefs.getBoolean("is_output_switcher_enabled", false);
                        if (prefs.contains("application_id")) {
                            restoredSession.b = prefs.getString("application_id", "");
                            if (prefs.contains("receiver_metrics_id")) {
                                restoredSession.c = prefs.getString("receiver_metrics_id", "");
                                if (prefs.contains("analytics_session_id")) {
                                    restoredSession.d = prefs.getLong("analytics_session_id", 0L);
                                    if (prefs.contains("event_sequence_number")) {
                                        restoredSession.e = prefs.getInt("event_sequence_number", 0);
                                        if (prefs.contains("receiver_session_id")) {
                                            restoredSession.f = prefs.getString("receiver_session_id", "");
                                            restoredSession.g = prefs.getInt("device_capabilities", 0);
                                            restoredSession.h = prefs.getString("device_model_name", "");
                                            restoredSession.j = prefs.getInt("analytics_session_start_type", 0);
                                        } else {
                                            restoredSession = null;
                                        }
                                    } else {
                                        restoredSession = null;
                                    }
                                } else {
                                    restoredSession = null;
                                }
                            } else {
                                restoredSession = null;
                            }
                        } else {
                            restoredSession = null;
                        }
                        storedSession = restoredSession;
                    }
                    // Assigned even when null, so the second g(sessionId) check judges what was
                    // actually restored.
                    sessionManager.g = storedSession;
                    if (sessionManager.g(sessionId)) {
                        log.debug("Use the restored ApplicationAnalyticsSession if it is valid.");
                        Checks.checkNotNull(sessionManager.g);
                        // The static counter continues after the restored value, e.g. a restored d
                        // of 41 sets l to 42.
                        ApplicationAnalyticsSession.l = sessionManager.g.d + 1L;
                    } else {
                        log.debug("The restored ApplicationAnalyticsSession is not valid, create a new one.");
                        ApplicationAnalyticsSession newSession = new ApplicationAnalyticsSession(appContext);
                        // The static counter only moves forward here, e.g. 5 becomes 6.
                        ApplicationAnalyticsSession.l = 1L + ApplicationAnalyticsSession.l;
                        sessionManager.g = newSession;
                        CastSessionHandle len = sessionManager.h;
                        // False when no handle has been stored.
                        newSession.i = len != null && len.settings.outputSwitcherEnabled;
                        CastLog navLog = CastController.LOG;
                        // CastController.instance is read only on the main thread, so this
                        // callback must arrive there or the check fails.
                        Checks.checkMainThread("Must be called from the main thread.");
                        CastController navInstance = CastController.instance;
                        Checks.checkNotNull(navInstance);
                        Checks.checkMainThread("Must be called from the main thread.");
                        newSession.b = navInstance.options.applicationId;
                        // The same object as newSession, which now carries this sessionId in f.
                        ApplicationAnalyticsSession existing = sessionManager.g;
                        Checks.checkNotNull(existing);
                        existing.f = sessionId;
                    }
                }
                // Both paths leave g set. Event 226 carries two settings applied in turn: r(...,
                // 10) through e(...), then p(..., true) through AnalyticsEvent.p.
                Checks.checkNotNull(sessionManager.g);
                AnalyticsEventBuilder builder = sessionManager.c.b(sessionManager.g);
                EventDetailsBuilder eventBuilder = EventDetails.m(builder.d());
                eventBuilder.c();
                EventDetails.r((EventDetails) eventBuilder.H, 10);
                builder.e((EventDetails) eventBuilder.a());
                EventDetailsBuilder eventBuilder2 = EventDetails.m(builder.d());
                eventBuilder2.c();
                EventDetails.p((EventDetails) eventBuilder2.H, true);
                builder.c();
                AnalyticsEvent.p((AnalyticsEvent) builder.H, (EventDetails) eventBuilder2.a());
                AnalyticsEvent analyticsEvent = (AnalyticsEvent) builder.a();
                sessionManager.a.a(analyticsEvent, 226);
                return;
            default:
                // Posts event 7 and binds the session to the current entry. The first session id
                // is kept. A different later id, including null, calls b(4); the same id changes
                // nothing.
                CastSessionHandle remoteSession = (CastSessionHandle) session;
                SessionEvent options = new SessionEvent(7, 0);
                EventMessage castEnded = new EventMessage(options);
                SessionTracker.post((SessionTracker) self, castEnded);
                TrackedSession sessionCast = (TrackedSession) ((SessionTracker) self).current;
                Checks.checkNotNull(sessionCast);
                sessionCast.a(remoteSession);
                TrackedSession wipeEvent = (TrackedSession) ((SessionTracker) self).current;
                Checks.checkNotNull(wipeEvent);
                String currentSid = wipeEvent.k;
                if (currentSid == null) {
                    wipeEvent.k = sessionId;
                } else if (!TextUtils.equals(sessionId, currentSid)) {
                    wipeEvent.b(4);
                }
                return;
        }
    }

    @Override
    public final void onSessionResumed(BaseSession session, boolean resumed) {
        int index = this.kind;
        Object self = this.owner;
        switch (index) {
            case 0:
                // The resumed session becomes the activity's session before the route button is
                // refreshed.
                Intrinsics.checkNotNullParameter((CastSessionHandle) session, "session");
                ((CastBaseActivity) self).castSession = (CastSessionHandle) session;
                ((CastBaseActivity) self).setupMediaRouteButton();
                return;
            case 1:
                CastSessionHandle castSession = (CastSessionHandle) session;
                return;
            case 2:
                CastSessionHandle castSession2 = (CastSessionHandle) session;
                return;
            case 3:
                CastSessionHandle cast = (CastSessionHandle) session;
                AnalyticsSessionManager.j.debug("onSessionResumed with wasSuspended = %b", resumed);
                AnalyticsSessionManager sessionManager = (AnalyticsSessionManager) self;
                sessionManager.h = cast;
                // c() runs before g is checked, and event 227 records the resumed flag.
                sessionManager.c();
                Checks.checkNotNull(sessionManager.g);
                ApplicationAnalyticsSession activeSession = sessionManager.g;
                AnalyticsEventBuilder builder = sessionManager.c.b(activeSession);
                EventDetailsBuilder eventBuilder = EventDetails.m(builder.d());
                eventBuilder.c();
                EventDetails.p((EventDetails) eventBuilder.H, resumed);
                builder.c();
                AnalyticsEvent.p((AnalyticsEvent) builder.H, (EventDetails) eventBuilder.a());
                AnalyticsEvent analyticsEvent = (AnalyticsEvent) builder.a();
                sessionManager.a.a(analyticsEvent, 227);
                AnalyticsSessionManager.b(sessionManager);
                // Called after the event is sent; onSessionStarted ends in the same order.
                sessionManager.e();
                return;
            default:
                CastSessionHandle remoteSession = (CastSessionHandle) session;
                // Uses the same event code 4 as onSessionStarted.
                SessionEvent options = new SessionEvent(4, 0);
                EventMessage castEnded = new EventMessage(options);
                SessionTracker.post((SessionTracker) self, castEnded);
                TrackedSession sessionCast = (TrackedSession) ((SessionTracker) self).current;
                Checks.checkNotNull(sessionCast);
                sessionCast.a(remoteSession);
                return;
        }
    }

    @Override
    public final void onSessionEnded(BaseSession session, int statusCode) {
        int index = this.kind;
        Object self = this.owner;
        switch (index) {
            case 0:
                CastSessionHandle cast = (CastSessionHandle) session;
                Intrinsics.checkNotNullParameter(cast, "session");
                // Cleared only when the ending session is the one held, so a late end for another
                // session keeps the current one. The button is refreshed either way.
                if (cast == ((CastBaseActivity) self).castSession) {
                    ((CastBaseActivity) self).castSession = null;
                }
                ((CastBaseActivity) self).setupMediaRouteButton();
                return;
            case 1:
                CastSessionHandle castSession = (CastSessionHandle) session;
                ((ExpandedControlsActivity) self).finish();
                return;
            case 2:
                CastSessionHandle castSession2 = (CastSessionHandle) session;
                CastLog log = SessionTransferController.i;
                log.debug("onSessionEnded with error = %d", statusCode);
                SessionTransferController reconnector = (SessionTransferController) self;
                int promoKey = reconnector.e;
                // Listeners are told only when the transfer type e is nonzero and a saved state h
                // exists.
                if (promoKey == 0) {
                    log.debug("No need to notify transferred if the transfer type is unknown");
                } else if (reconnector.h == null) {
                    log.debug("No need to notify with null sessionState");
                } else {
                    log.debug("notify transferred with type = %d, sessionState = %s", promoKey, reconnector.h);
                    // Iterates over a copy, so a listener that changes reconnector.b does not
                    // disturb the loop.
                    Set<TransferListener> snapshot = new HashSet<>(reconnector.b);
                    for (TransferListener next : snapshot) {
                        // Read again on each pass, so every listener gets the value e holds at its
                        // turn.
                        int transferKey = reconnector.e;
                        TransferCallback player = (TransferCallback) next;
                        // Only listeners whose a is 0 act; every listener in the set must be an
                        // TransferCallback or the cast throws.
                        switch (player.a) {
                            case 0:
                                CastLog log2 = AnalyticsSessionManager.j;
                                log2.debug("onTransferred with type = %d", transferKey);
                                AnalyticsSessionManager manager = (AnalyticsSessionManager) player.b;
                                manager.c();
                                // Read without the null check used in the other callbacks.
                                ApplicationAnalyticsSession activeSession = manager.g;
                                AnalyticsEventBuilder builder = manager.c.b(activeSession);
                                EventDetailsBuilder eventBuilder = EventDetails.m(builder.d());
                                eventBuilder.c();
                                EventDetails.v((EventDetails) eventBuilder.H, transferKey);
                                builder.e((EventDetails) eventBuilder.a());
                                AnalyticsEvent analyticsEvent = (AnalyticsEvent) builder.a();
                                manager.a.a(analyticsEvent, 231);
                                // After event 231 is sent, i and g are cleared so the next start
                                // builds a fresh ApplicationAnalyticsSession.
                                manager.i = false;
                                manager.g = null;
                                break;
                        }
                    }
                }
                // When e is 2, state is left in place; onSessionStarted checks for e == 2 and h to
                // restore the media state, then calls c() itself.
                if (reconnector.e != 2) {
                    reconnector.c();
                }
                return;
            case 3:
                AnalyticsSessionManager sessionManager = (AnalyticsSessionManager) self;
                // Ending, resume failure and start failure all store the handle and hand the
                // status code to AnalyticsSessionManager.a.
                sessionManager.h = (CastSessionHandle) session;
                AnalyticsSessionManager.a(sessionManager, statusCode);
                return;
            default:
                CastSessionHandle request = (CastSessionHandle) session;
                SessionEvent options = new SessionEvent(9, 0);
                // Event 9 carries the status code and is marked transferred only when
                // transferState.e is 2.
                options.code = statusCode;
                SessionTransferState softKey = (SessionTransferState) ((SessionTracker) self).transferState;
                options.transferred = softKey.e == 2 ? true : false;
                EventMessage castEndedEvent = new EventMessage(options);
                SessionTracker.post((SessionTracker) self, castEndedEvent);
                SessionTracker cancellable = (SessionTracker) self;
                // Runs after the post, so the tracker is reset only once the event is out.
                cancellable.reset();
                return;
        }
    }

    @Override
    public final void onSessionResumeFailed(BaseSession session, int reason) {
        int index = this.kind;
        Object self = this.owner;
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter((CastSessionHandle) session, "session");
                ((CastBaseActivity) self).castSession = null;
                ((CastBaseActivity) self).setupMediaRouteButton();
                return;
            case 1:
                CastSessionHandle castSession = (CastSessionHandle) session;
                return;
            case 2:
                CastSessionHandle castSession2 = (CastSessionHandle) session;
                return;
            case 3:
                AnalyticsSessionManager sessionManager = (AnalyticsSessionManager) self;
                sessionManager.h = (CastSessionHandle) session;
                AnalyticsSessionManager.a(sessionManager, reason);
                return;
            default:
                CastSessionHandle request = (CastSessionHandle) session;
                SessionEvent options = new SessionEvent(8, 0);
                // Event 8 carries the failure reason; the tracker is reset after it is posted.
                options.code = reason;
                EventMessage castStarted = new EventMessage(options);
                SessionTracker.post((SessionTracker) self, castStarted);
                SessionTracker cancellable = (SessionTracker) self;
                cancellable.reset();
                return;
        }
    }

    @Override
    public final void onSessionStartFailed(BaseSession session, int reason) {
        int index = this.kind;
        Object self = this.owner;
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter((CastSessionHandle) session, "session");
                ((CastBaseActivity) self).castSession = null;
                ((CastBaseActivity) self).setupMediaRouteButton();
                return;
            case 1:
                CastSessionHandle castSession = (CastSessionHandle) session;
                return;
            case 2:
                CastSessionHandle castSession2 = (CastSessionHandle) session;
                return;
            case 3:
                AnalyticsSessionManager sessionManager = (AnalyticsSessionManager) self;
                sessionManager.h = (CastSessionHandle) session;
                AnalyticsSessionManager.a(sessionManager, reason);
                return;
            default:
                CastSessionHandle request = (CastSessionHandle) session;
                SessionEvent options = new SessionEvent(5, 0);
                // Event 5 carries the failure reason; the tracker is reset after it is posted.
                options.code = reason;
                EventMessage castStarted = new EventMessage(options);
                SessionTracker.post((SessionTracker) self, castStarted);
                SessionTracker cancellable = (SessionTracker) self;
                cancellable.reset();
                return;
        }
    }

    @Override
    public final void onSessionStarted(BaseSession session, String sessionId) {
        int index = this.kind;
        Object self = this.owner;
        switch (index) {
            case 0:
                CastSessionHandle cast = (CastSessionHandle) session;
                Intrinsics.checkNotNullParameter(cast, "session");
                Intrinsics.checkNotNullParameter(sessionId, "sessionId");
                ((CastBaseActivity) self).castSession = cast;
                ((CastBaseActivity) self).setupMediaRouteButton();
                ((CastBaseActivity) self).onCastReady();
                return;
            case 1:
                CastSessionHandle castSession = (CastSessionHandle) session;
                return;
            case 2:
                CastSessionHandle castSession2 = (CastSessionHandle) session;
                CastLog log = SessionTransferController.i;
                log.debug("onSessionStarted with transferType = %d", ((SessionTransferController) self).e);
                SessionTransferController reconnector = (SessionTransferController) self;
                // Saved media state is resumed only when a.T is set and the transfer type is 2. A
                // null state or a null media client is skipped with a log.
                if (reconnector.a.T && reconnector.e == 2) {
                    if (reconnector.h == null) {
                        log.debug("skip restoring session state due to null SessionState");
                    } else {
                        MediaClient media = reconnector.a();
                        if (media == null) {
                            log.debug("skip restoring session state due to null RemoteMediaClient");
                        } else {
                            log.debug("resume SessionState to current session");
                            SavedSessionState session2 = reconnector.h;
                            if (session2 != null) {
                                LoadRequest mediaSessionState = session2.loadRequest;
                                if (mediaSessionState != null) {
                                    CastLog mediaLog = MediaClient.LOG;
                                    Object[] args = new Object[0];
                                    mediaLog.debug("resume SessionState", args);
                                    // Must run on the main thread. Without a media session a
                                    // failed result is created and nothing is sent.
                                    Checks.checkMainThread("Must be called from the main thread.");
                                    if (!media.hasMediaSession()) {
                                        MediaClient.failedResult();
                                    } else {
                                        MediaClient.enqueue(new MediaRequest(media, mediaSessionState, 2));
                                    }
                                }
                            }
                        }
                    }
                }
                ((SessionTransferController) self).c();
                return;
            case 3:
                CastSessionHandle cast2 = (CastSessionHandle) session;
                AnalyticsSessionManager.j.debug("onSessionStarted with sessionId = %s", sessionId);
                AnalyticsSessionManager sessionManager = (AnalyticsSessionManager) self;
                sessionManager.h = cast2;
                // c() must leave g non-null: g is written to without a check, and the sessionId
                // goes into f before event 222 is built.
                sessionManager.c();
                ApplicationAnalyticsSession activeSession = sessionManager.g;
                activeSession.f = sessionId;
                AnalyticsEventBuilder builder = sessionManager.c.b(activeSession);
                AnalyticsEvent analyticsEvent = (AnalyticsEvent) builder.a();
                sessionManager.a.a(analyticsEvent, 222);
                AnalyticsSessionManager.b(sessionManager);
                sessionManager.e();
                return;
            default:
                CastSessionHandle remoteSession = (CastSessionHandle) session;
                // Same bind-and-compare steps as onSessionResuming, but with event code 4.
                SessionEvent options = new SessionEvent(4, 0);
                EventMessage castEvent = new EventMessage(options);
                SessionTracker.post((SessionTracker) self, castEvent);
                TrackedSession sessionCast = (TrackedSession) ((SessionTracker) self).current;
                Checks.checkNotNull(sessionCast);
                sessionCast.a(remoteSession);
                TrackedSession cancellable = (TrackedSession) ((SessionTracker) self).current;
                Checks.checkNotNull(cancellable);
                String alreadyIn = cancellable.k;
                if (alreadyIn == null) {
                    cancellable.k = sessionId;
                } else if (!TextUtils.equals(sessionId, alreadyIn)) {
                    cancellable.b(4);
                }
                return;
        }
    }

    @Override
    public final void onSessionSuspended(BaseSession session, int reason) {
        int index = this.kind;
        Object self = this.owner;
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter((CastSessionHandle) session, "session");
                return;
            case 1:
                CastSessionHandle castSession = (CastSessionHandle) session;
                return;
            case 2:
                CastSessionHandle castSession2 = (CastSessionHandle) session;
                return;
            case 3:
                CastSessionHandle cast = (CastSessionHandle) session;
                AnalyticsSessionManager.j.debug("onSessionSuspended with reason = %d", reason);
                AnalyticsSessionManager sessionManager = (AnalyticsSessionManager) self;
                sessionManager.h = cast;
                sessionManager.c();
                Checks.checkNotNull(sessionManager.g);
                ApplicationAnalyticsSession activeSession = sessionManager.g;
                // The suspend reason is passed to c.a, which builds event 225.
                AnalyticsEvent analyticsEvent = sessionManager.c.a(activeSession, reason);
                sessionManager.a.a(analyticsEvent, 225);
                AnalyticsSessionManager.b(sessionManager);
                // Drops pending posts of d; the resumed and started paths call e() here instead.
                sessionManager.e.removeCallbacks(sessionManager.d);
                return;
            default:
                CastSessionHandle remoteSession = (CastSessionHandle) session;
                SessionEvent options = new SessionEvent(6, 0);
                options.code = reason;
                EventMessage castEvent = new EventMessage(options);
                SessionTracker.post((SessionTracker) self, castEvent);
                TrackedSession sessionCast2 = (TrackedSession) ((SessionTracker) self).current;
                Checks.checkNotNull(sessionCast2);
                sessionCast2.a(remoteSession);
                return;
        }
    }

    @Override
    public final void onSessionEnding(BaseSession session) {
        int index = this.kind;
        Object self = this.owner;
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter((CastSessionHandle) session, "session");
                return;
            case 1:
                CastSessionHandle castSession = (CastSessionHandle) session;
                return;
            case 2:
                CastSessionHandle castSession2 = (CastSessionHandle) session;
                return;
            case 3:
                ((AnalyticsSessionManager) self).h = (CastSessionHandle) session;
                return;
            default:
                CastSessionHandle request = (CastSessionHandle) session;
                return;
        }
    }

    @Override
    public final void onSessionStarting(BaseSession session) {
        int index = this.kind;
        Object self = this.owner;
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter((CastSessionHandle) session, "session");
                return;
            case 1:
                CastSessionHandle castSession = (CastSessionHandle) session;
                return;
            case 2:
                CastSessionHandle castSession2 = (CastSessionHandle) session;
                return;
            case 3:
                CastSessionHandle cast = (CastSessionHandle) session;
                CastLog log = AnalyticsSessionManager.j;
                log.debug("onSessionStarting");
                AnalyticsSessionManager sessionManager = (AnalyticsSessionManager) self;
                sessionManager.h = cast;
                // An existing g is only warned about; d() replaces it and must leave g non-null
                // for the lines below.
                if (sessionManager.g != null) {
                    String msg = log.format("Start a session while there's already an active session. Create a new one.");
                    Log.w(log.tag, msg);
                }
                sessionManager.d();
                ApplicationAnalyticsSession newSession = sessionManager.g;
                AnalyticsEventBuilder builder = sessionManager.c.b(newSession);
                // A start type of 1 adds r(..., 17) to event 221.
                if (newSession.j == 1) {
                    EventDetailsBuilder eventBuilder = EventDetails.m(builder.d());
                    eventBuilder.c();
                    EventDetails.r((EventDetails) eventBuilder.H, 17);
                    builder.e((EventDetails) eventBuilder.a());
                }
                AnalyticsEvent analyticsEvent = (AnalyticsEvent) builder.a();
                sessionManager.a.a(analyticsEvent, 221);
                return;
            default:
                CastSessionHandle request = (CastSessionHandle) session;
                SessionEvent options = new SessionEvent(2, 0);
                SessionTransferState pipeDesc = (SessionTransferState) ((SessionTracker) self).transferState;
                // Transferred only when transferState.e is 2, as in onSessionEnded.
                options.transferred = pipeDesc.e == 2 ? true : false;
                EventMessage castRequested = new EventMessage(options);
                SessionTracker.post((SessionTracker) self, castRequested);
                TrackedSession binding = (TrackedSession) ((SessionTracker) self).current;
                Checks.checkNotNull(binding);
                binding.a(request);
                // The tracker's wrapper is attached to the starting session after it is bound.
                request.dispatchingWrapper = (DispatchingWrapper) ((SessionTracker) self).dispatchingWrapper;
                return;
        }
    }

    /**
     * Same fields as the first constructor, with the arguments in the opposite order.
     */
    public SessionCallbacks(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
