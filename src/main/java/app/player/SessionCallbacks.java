/*
 * Each callback casts the session to CastSessionHandle and switches on kind to act on owner. Kind
 * 0 keeps the activity's castSession in step with starts, resumes, ends and failures, and
 * refreshes its media route button. Kind 1 finishes the expanded controls screen when a session
 * ends. Kind 2 resumes saved media state on start after a type 2 transfer and, on end, tells
 * transfer listeners and resets. Kind 3 stores the handle on the analytics manager, keeps an
 * ApplicationAnalyticsSession (restored from SharedPreferences on resume), sends numbered
 * analytics events and saves state. Other kinds post numbered SessionEvents through
 * SessionTracker, bind its current entry and reset it on end or failure.
 */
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

import kotlin.jvm.internal.Intrinsics;

/**
 * Session listener shared by several owners; {@code kind} selects which owner type
 * {@code owner} is and how each callback is handled.
 */
public final class SessionCallbacks implements SessionListener {

    /**
     * Selects which branch of every callback runs and what type owner is cast to: 0
     * CastBaseActivity, 1 ExpandedControlsActivity, 2 SessionTransferController, 3
     * AnalyticsSessionManager, any other value SessionTracker.
     * A mismatched pair throws ClassCastException on the first callback that reads owner.
     */
    public final int kind;
    /**
     * Final and read into a local in each callback; kind 1 reads it only in onSessionEnded, so a
     * wrong owner for that kind fails only there.
     */
    public final Object owner;

    /**
     * Takes kind first; the constructor at the end of the class stores the same two fields with
     * the arguments in the opposite order.
     */
    public SessionCallbacks(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kinds 0, 1 and 2 only check or cast their arguments. Kind 3 chooses between the current, a
     * restored or a new analytics session and sends event 226. The default branch updates the
     * tracker's current entry.
     */
    @Override
    public final void onSessionResuming(BaseSession session, String sessionId) {
        // kind and owner are copied to locals once, and each branch casts the owner to the type
        // its kind expects.
        int index = this.kind;
        Object self = this.owner;
        switch (index) {
            case 0:
                // Kotlin parameter checks throw on a null session or sessionId; nothing else
                // happens for kind 0 at this step.
                Intrinsics.checkNotNullParameter((CastSessionHandle) session, "session");
                Intrinsics.checkNotNullParameter(sessionId, "sessionId");
                return;
            case 1:
                // Only the cast runs, so a session of another type throws ClassCastException while
                // null passes.
                CastSessionHandle castSession = (CastSessionHandle) session;
                return;
            case 2:
                CastSessionHandle castSession2 = (CastSessionHandle) session;
                return;
            case 3:
                CastSessionHandle cast = (CastSessionHandle) session;
                CastLog log = AnalyticsSessionManager.LOG;
                log.debug("onSessionResuming with sessionId = %s", sessionId);
                AnalyticsSessionManager sessionManager = (AnalyticsSessionManager) self;
                // Stored before anything else so later steps read this handle, e.g.
                // outputSwitcherEnabled when a new ApplicationAnalyticsSession is created.
                sessionManager.castSession = cast;
                // When prefs is null no restore is attempted and storedSession stays null.
                SharedPreferences prefs = sessionManager.prefs;
                // The current session is reused only when isCurrent(sessionId) accepts it; otherwise one is
                // rebuilt from the preferences.
                if (sessionManager.isCurrent(sessionId)) {
                    log.debug("Use the existing ApplicationAnalyticsSession if it is available and valid.");
                    // The existing session is kept as it is, and the static lastId is not touched
                    // on this path.
                    Checks.checkNotNull(sessionManager.session);
                } else {
                    ApplicationAnalyticsSession storedSession = null;
                    SessionTransferState appContext = sessionManager.transferState;
                    if (prefs != null) {
                        // The object is built first and kept only if application_id,
                        // receiver_metrics_id, analytics_session_id, event_sequence_number and
                        // receiver_session_id all exist, checked in that order. For example, prefs
                        // holding the first three keys but not event_sequence_number give null,
                        // and the values already read are dropped.
                        ApplicationAnalyticsSession restoredSession = new ApplicationAnalyticsSession(appContext);
                        // Read before any key check with a default of false, so it counts only if
                        // the object survives the checks below.
                        restoredSession.outputSwitcherEnabled = prefs.getBoolean("is_output_switcher_enabled", false);
                        if (prefs.contains("application_id")) {
                            restoredSession.applicationId = prefs.getString("application_id", "");
                            if (prefs.contains("receiver_metrics_id")) {
                                restoredSession.receiverMetricsId = prefs.getString("receiver_metrics_id", "");
                                if (prefs.contains("analytics_session_id")) {
                                    restoredSession.analyticsSessionId = prefs.getLong("analytics_session_id", 0L);
                                    if (prefs.contains("event_sequence_number")) {
                                        restoredSession.eventSequenceNumber = prefs.getInt("event_sequence_number", 0);
                                        if (prefs.contains("receiver_session_id")) {
                                            restoredSession.receiverSessionId = prefs.getString("receiver_session_id", "");
                                            // The last three values are read without contains
                                            // checks, so a missing key yields the default given
                                            // here.
                                            restoredSession.deviceCapabilities = prefs.getInt("device_capabilities", 0);
                                            restoredSession.deviceModelName = prefs.getString("device_model_name", "");
                                            restoredSession.startType = prefs.getInt("analytics_session_start_type", 0);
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
                    // Assigned even when null, so the second isCurrent(sessionId) check judges what was
                    // actually restored.
                    sessionManager.session = storedSession;
                    if (sessionManager.isCurrent(sessionId)) {
                        log.debug("Use the restored ApplicationAnalyticsSession if it is valid.");
                        Checks.checkNotNull(sessionManager.session);
                        // The static counter continues after the restored value, e.g. a restored
                        // analyticsSessionId of 41 sets lastId to 42.
                        ApplicationAnalyticsSession.lastId = sessionManager.session.analyticsSessionId + 1L;
                    } else {
                        log.debug("The restored ApplicationAnalyticsSession is not valid, create a new one.");
                        // Created with the same transfer state as the restore path would have
                        // used.
                        ApplicationAnalyticsSession newSession = new ApplicationAnalyticsSession(appContext);
                        // The counter moves up by one from its current value, e.g. 5 becomes 6; no
                        // stored id takes part on this path.
                        ApplicationAnalyticsSession.lastId = 1L + ApplicationAnalyticsSession.lastId;
                        sessionManager.session = newSession;
                        CastSessionHandle len = sessionManager.castSession;
                        // False when the stored handle is null; castSession was set at the top of
                        // this branch, so this follows the incoming session's settings.
                        newSession.outputSwitcherEnabled = len != null && len.settings.outputSwitcherEnabled;
                        CastLog navLog = CastController.LOG;
                        // The application id is taken from the CastController singleton, read
                        // after the main-thread check and guarded by checkNotNull.
                        Checks.checkMainThread("Must be called from the main thread.");
                        CastController navInstance = CastController.instance;
                        Checks.checkNotNull(navInstance);
                        Checks.checkMainThread("Must be called from the main thread.");
                        newSession.applicationId = navInstance.options.applicationId;
                        // The same object as newSession, which now carries this sessionId in receiverSessionId.
                        ApplicationAnalyticsSession existing = sessionManager.session;
                        Checks.checkNotNull(existing);
                        existing.receiverSessionId = sessionId;
                    }
                }
                // Both paths leave session set. Event 226 carries two settings applied in turn:
                // setReason(..., 10) through setDetails(...), then setResumed(..., true) through
                // AnalyticsEvent.setDetails.
                Checks.checkNotNull(sessionManager.session);
                AnalyticsEventBuilder builder = sessionManager.factory.builder(sessionManager.session);
                EventDetailsBuilder eventBuilder = EventDetails.toBuilder(builder.details());
                // copyOnWrite gives a protobuf-lite builder its own instance before its fields are
                // written, so the details held by builder are not changed in place.
                eventBuilder.copyOnWrite();
                EventDetails.setReason((EventDetails) eventBuilder.instance, 10);
                builder.setDetails((EventDetails) eventBuilder.build());
                // This second toBuilder reads builder.details() after the first setDetails, so
                // reason 10 is kept when the resumed flag is added.
                EventDetailsBuilder eventBuilder2 = EventDetails.toBuilder(builder.details());
                eventBuilder2.copyOnWrite();
                EventDetails.setResumed((EventDetails) eventBuilder2.instance, true);
                builder.copyOnWrite();
                AnalyticsEvent.setDetails((AnalyticsEvent) builder.instance, (EventDetails) eventBuilder2.build());
                AnalyticsEvent analyticsEvent = (AnalyticsEvent) builder.build();
                // Unlike the resumed, started and suspended paths, no save is made after this
                // event.
                sessionManager.sink.send(analyticsEvent, 226);
                return;
            default:
                // Posts event 7 and binds the session to the current entry. The first session id
                // is kept. A different later id, including null, calls markReplaced(4); the same id changes
                // nothing.
                CastSessionHandle remoteSession = (CastSessionHandle) session;
                SessionEvent options = new SessionEvent(7, 0);
                EventMessage castEnded = new EventMessage(options);
                SessionTracker.post((SessionTracker) self, castEnded);
                // checkNotNull requires the tracker to already hold a current entry; the post
                // above runs before this check.
                TrackedSession sessionCast = (TrackedSession) ((SessionTracker) self).current;
                Checks.checkNotNull(sessionCast);
                sessionCast.bind(remoteSession);
                // Read again after bind() rather than reusing sessionCast, and the sessionId rule
                // below is applied to this value.
                TrackedSession wipeEvent = (TrackedSession) ((SessionTracker) self).current;
                Checks.checkNotNull(wipeEvent);
                String currentSid = wipeEvent.sessionId;
                if (currentSid == null) {
                    wipeEvent.sessionId = sessionId;
                } else if (!TextUtils.equals(sessionId, currentSid)) {
                    wipeEvent.markReplaced(4);
                }
                return;
        }
    }

    /**
     * Kind 0 adopts the session and refreshes the button. Kind 3 sends event 227 with the resumed
     * flag and saves. The default branch posts event 4 and binds. Kinds 1 and 2 only cast.
     */
    @Override
    public final void onSessionResumed(BaseSession session, boolean resumed) {
        int index = this.kind;
        Object self = this.owner;
        switch (index) {
            case 0:
                // The handle is stored before setupMediaRouteButton runs, so the button setup
                // works from the resumed session.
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
                AnalyticsSessionManager.LOG.debug("onSessionResumed with wasSuspended = %b", resumed);
                AnalyticsSessionManager sessionManager = (AnalyticsSessionManager) self;
                // castSession is overwritten with the resumed handle before ensureSession() runs.
                sessionManager.castSession = cast;
                // ensureSession() runs before session is checked, and event 227 records the resumed flag.
                sessionManager.ensureSession();
                Checks.checkNotNull(sessionManager.session);
                ApplicationAnalyticsSession activeSession = sessionManager.session;
                AnalyticsEventBuilder builder = sessionManager.factory.builder(activeSession);
                EventDetailsBuilder eventBuilder = EventDetails.toBuilder(builder.details());
                eventBuilder.copyOnWrite();
                EventDetails.setResumed((EventDetails) eventBuilder.instance, resumed);
                builder.copyOnWrite();
                AnalyticsEvent.setDetails((AnalyticsEvent) builder.instance, (EventDetails) eventBuilder.build());
                AnalyticsEvent analyticsEvent = (AnalyticsEvent) builder.build();
                sessionManager.sink.send(analyticsEvent, 227);
                // saveNow and then saveSoon, in that order, as in onSessionStarted;
                // onSessionSuspended keeps saveNow but removes saveTask instead.
                AnalyticsSessionManager.saveNow(sessionManager);
                sessionManager.saveSoon();
                return;
            default:
                CastSessionHandle remoteSession = (CastSessionHandle) session;
                // Code 4 is also what onSessionStarted posts; here only the binding follows, since
                // no sessionId is passed to check.
                SessionEvent options = new SessionEvent(4, 0);
                EventMessage castEnded = new EventMessage(options);
                SessionTracker.post((SessionTracker) self, castEnded);
                TrackedSession sessionCast = (TrackedSession) ((SessionTracker) self).current;
                Checks.checkNotNull(sessionCast);
                sessionCast.bind(remoteSession);
                return;
        }
    }

    /**
     * Kind 0 clears its handle, kind 1 finishes the activity, kind 2 notifies transfer listeners,
     * kind 3 ends the analytics session, and the default branch posts event 9 and resets the
     * tracker.
     */
    @Override
    public final void onSessionEnded(BaseSession session, int statusCode) {
        int index = this.kind;
        Object self = this.owner;
        switch (index) {
            case 0:
                CastSessionHandle cast = (CastSessionHandle) session;
                Intrinsics.checkNotNullParameter(cast, "session");
                // Compared by reference: an end for another session leaves the stored handle in
                // place, yet the button is refreshed in both cases.
                if (cast == ((CastBaseActivity) self).castSession) {
                    ((CastBaseActivity) self).castSession = null;
                }
                ((CastBaseActivity) self).setupMediaRouteButton();
                return;
            case 1:
                // Kind 1 finishes the expanded controls activity for any status code.
                CastSessionHandle castSession = (CastSessionHandle) session;
                ((ExpandedControlsActivity) self).finish();
                return;
            case 2:
                CastSessionHandle castSession2 = (CastSessionHandle) session;
                CastLog log = SessionTransferController.LOG;
                log.debug("onSessionEnded with error = %d", statusCode);
                SessionTransferController reconnector = (SessionTransferController) self;
                // transferType is read once here for the checks and logs; the loop below reads it
                // again for each listener.
                int promoKey = reconnector.transferType;
                // Listeners are told only when the transfer type is nonzero and a saved state
                // exists.
                if (promoKey == 0) {
                    log.debug("No need to notify transferred if the transfer type is unknown");
                } else if (reconnector.sessionState == null) {
                    log.debug("No need to notify with null sessionState");
                } else {
                    log.debug("notify transferred with type = %d, sessionState = %s", promoKey, reconnector.sessionState);
                    // Iterates over a copy, so a listener that changes reconnector.listeners does not
                    // disturb the loop.
                    Set<TransferListener> snapshot = new HashSet<>(reconnector.listeners);
                    for (TransferListener next : snapshot) {
                        // Read again on each pass, so every listener gets the value transferType holds at its
                        // turn.
                        int transferKey = reconnector.transferType;
                        TransferCallback player = (TransferCallback) next;
                        // Only listeners whose kind is 0 act; every listener in the set must be an
                        // TransferCallback or the cast throws.
                        switch (player.kind) {
                            case 0:
                                CastLog log2 = AnalyticsSessionManager.LOG;
                                log2.debug("onTransferred with type = %d", transferKey);
                                // The owner of a kind 0 listener is cast to
                                // AnalyticsSessionManager, so any other owner type throws.
                                AnalyticsSessionManager manager = (AnalyticsSessionManager) player.owner;
                                // ensureSession() runs before session is read for the builder, so
                                // the event is built from whatever session it leaves in place.
                                manager.ensureSession();
                                ApplicationAnalyticsSession activeSession = manager.session;
                                AnalyticsEventBuilder builder = manager.factory.builder(activeSession);
                                EventDetailsBuilder eventBuilder = EventDetails.toBuilder(builder.details());
                                eventBuilder.copyOnWrite();
                                EventDetails.setTransferType((EventDetails) eventBuilder.instance, transferKey);
                                builder.setDetails((EventDetails) eventBuilder.build());
                                AnalyticsEvent analyticsEvent = (AnalyticsEvent) builder.build();
                                // Event 231 carries the transfer type read for this listener.
                                manager.sink.send(analyticsEvent, 231);
                                // After event 231 is sent, i and session are cleared so the next start
                                // builds a fresh ApplicationAnalyticsSession.
                                manager.i = false;
                                manager.session = null;
                                break;
                        }
                    }
                }
                // When transferType is 2, state is left in place; onSessionStarted checks for
                // transferType == 2 and sessionState to restore the media state, then calls reset()
                // itself.
                if (reconnector.transferType != 2) {
                    reconnector.reset();
                }
                return;
            case 3:
                AnalyticsSessionManager sessionManager = (AnalyticsSessionManager) self;
                // Ending, resume failure and start failure all store the handle and hand the
                // status code to AnalyticsSessionManager.endSession.
                sessionManager.castSession = (CastSessionHandle) session;
                AnalyticsSessionManager.endSession(sessionManager, statusCode);
                return;
            default:
                CastSessionHandle request = (CastSessionHandle) session;
                SessionEvent options = new SessionEvent(9, 0);
                // Event 9 carries the status code and is marked transferred only when
                // transferState.transferType is 2.
                options.code = statusCode;
                SessionTransferState softKey = (SessionTransferState) ((SessionTracker) self).transferState;
                options.transferred = softKey.transferType == 2 ? true : false;
                EventMessage castEndedEvent = new EventMessage(options);
                SessionTracker.post((SessionTracker) self, castEndedEvent);
                // The transferred flag was read before reset(), so event 9 reflects transferState
                // as it stood when the session ended.
                SessionTracker cancellable = (SessionTracker) self;
                cancellable.reset();
                return;
        }
    }

    /**
     * Kind 0 drops its handle without the identity check onSessionEnded uses. Kind 3 passes reason
     * to endSession. The default branch posts event 8 with the reason and resets the tracker.
     */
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
                // The handle is stored before endSession, as in the ended and start-failed paths.
                sessionManager.castSession = (CastSessionHandle) session;
                AnalyticsSessionManager.endSession(sessionManager, reason);
                return;
            default:
                CastSessionHandle request = (CastSessionHandle) session;
                // Event 8 sets code only; unlike events 2 and 9, it sets no transferred flag.
                SessionEvent options = new SessionEvent(8, 0);
                options.code = reason;
                EventMessage castStarted = new EventMessage(options);
                SessionTracker.post((SessionTracker) self, castStarted);
                SessionTracker cancellable = (SessionTracker) self;
                cancellable.reset();
                return;
        }
    }

    /**
     * Matches onSessionResumeFailed branch for branch, except that the default branch posts event
     * 5 instead of 8.
     */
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
                sessionManager.castSession = (CastSessionHandle) session;
                AnalyticsSessionManager.endSession(sessionManager, reason);
                return;
            default:
                CastSessionHandle request = (CastSessionHandle) session;
                SessionEvent options = new SessionEvent(5, 0);
                options.code = reason;
                EventMessage castStarted = new EventMessage(options);
                SessionTracker.post((SessionTracker) self, castStarted);
                SessionTracker cancellable = (SessionTracker) self;
                cancellable.reset();
                return;
        }
    }

    /**
     * Kind 0 stores the session, refreshes the button and then calls onCastReady. Kind 2 may
     * restore media state. Kind 3 sends event 222 and saves. The default branch posts event 4 and
     * applies the sessionId rule.
     */
    @Override
    public final void onSessionStarted(BaseSession session, String sessionId) {
        int index = this.kind;
        Object self = this.owner;
        switch (index) {
            case 0:
                CastSessionHandle cast = (CastSessionHandle) session;
                // After the null checks, onCastReady runs last, so castSession is already stored
                // and the button already refreshed when it runs.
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
                CastLog log = SessionTransferController.LOG;
                // transferType is logged as it stands on entry, before any restore.
                log.debug("onSessionStarted with transferType = %d", ((SessionTransferController) self).transferType);
                SessionTransferController reconnector = (SessionTransferController) self;
                // Saved media state is resumed only when options.restoreMediaState is set and the transfer type is 2. A
                // null state or a null media client is skipped with a log.
                if (reconnector.options.restoreMediaState && reconnector.transferType == 2) {
                    if (reconnector.sessionState == null) {
                        log.debug("skip restoring session state due to null SessionState");
                    } else {
                        // mediaClient() is asked for only after a saved state is found; a null
                        // result skips the restore.
                        MediaClient media = reconnector.mediaClient();
                        if (media == null) {
                            log.debug("skip restoring session state due to null RemoteMediaClient");
                        } else {
                            log.debug("resume SessionState to current session");
                            SavedSessionState session2 = reconnector.sessionState;
                            // Checked again here; a state without a loadRequest is skipped without
                            // any log.
                            if (session2 != null) {
                                LoadRequest mediaSessionState = session2.loadRequest;
                                if (mediaSessionState != null) {
                                    CastLog mediaLog = MediaClient.LOG;
                                    Object[] args = new Object[0];
                                    mediaLog.debug("resume SessionState", args);
                                    Checks.checkMainThread("Must be called from the main thread.");
                                    // Only a client with a media session gets a MediaRequest built
                                    // from the saved load request.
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
                ((SessionTransferController) self).reset();
                return;
            case 3:
                CastSessionHandle cast2 = (CastSessionHandle) session;
                AnalyticsSessionManager.LOG.debug("onSessionStarted with sessionId = %s", sessionId);
                AnalyticsSessionManager sessionManager = (AnalyticsSessionManager) self;
                sessionManager.castSession = cast2;
                // ensureSession() must leave session non-null: it is written to without a check, and
                // the sessionId goes into receiverSessionId before event 222 is built.
                sessionManager.ensureSession();
                ApplicationAnalyticsSession activeSession = sessionManager.session;
                activeSession.receiverSessionId = sessionId;
                AnalyticsEventBuilder builder = sessionManager.factory.builder(activeSession);
                AnalyticsEvent analyticsEvent = (AnalyticsEvent) builder.build();
                // Event 222 is followed by saveNow and saveSoon, the same order as
                // onSessionResumed.
                sessionManager.sink.send(analyticsEvent, 222);
                AnalyticsSessionManager.saveNow(sessionManager);
                sessionManager.saveSoon();
                return;
            default:
                CastSessionHandle remoteSession = (CastSessionHandle) session;
                // The same code 4 as onSessionResumed, followed by the same sessionId rule as
                // onSessionResuming: a first id is stored, a different one calls markReplaced(4).
                SessionEvent options = new SessionEvent(4, 0);
                EventMessage castEvent = new EventMessage(options);
                SessionTracker.post((SessionTracker) self, castEvent);
                TrackedSession sessionCast = (TrackedSession) ((SessionTracker) self).current;
                Checks.checkNotNull(sessionCast);
                sessionCast.bind(remoteSession);
                TrackedSession cancellable = (TrackedSession) ((SessionTracker) self).current;
                Checks.checkNotNull(cancellable);
                String alreadyIn = cancellable.sessionId;
                if (alreadyIn == null) {
                    cancellable.sessionId = sessionId;
                } else if (!TextUtils.equals(sessionId, alreadyIn)) {
                    cancellable.markReplaced(4);
                }
                return;
        }
    }

    /**
     * Only kind 3 and the default branch act. Kind 3 puts the reason in event 225 and saves once;
     * the default branch puts it in the code of event 6.
     */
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
                AnalyticsSessionManager.LOG.debug("onSessionSuspended with reason = %d", reason);
                AnalyticsSessionManager sessionManager = (AnalyticsSessionManager) self;
                sessionManager.castSession = cast;
                // ensureSession() runs before session is checked, as in onSessionResumed.
                sessionManager.ensureSession();
                Checks.checkNotNull(sessionManager.session);
                ApplicationAnalyticsSession activeSession = sessionManager.session;
                // The suspend reason is passed to factory.eventWithReason, which builds event 225.
                AnalyticsEvent analyticsEvent = sessionManager.factory.eventWithReason(activeSession, reason);
                sessionManager.sink.send(analyticsEvent, 225);
                AnalyticsSessionManager.saveNow(sessionManager);
                // Drops pending posts of saveTask; the resumed and started paths call saveSoon() here instead.
                sessionManager.handler.removeCallbacks(sessionManager.saveTask);
                return;
            default:
                CastSessionHandle remoteSession = (CastSessionHandle) session;
                // Event 6 carries the reason as code; the current entry is rebound but its
                // sessionId is left alone.
                SessionEvent options = new SessionEvent(6, 0);
                options.code = reason;
                EventMessage castEvent = new EventMessage(options);
                SessionTracker.post((SessionTracker) self, castEvent);
                TrackedSession sessionCast2 = (TrackedSession) ((SessionTracker) self).current;
                Checks.checkNotNull(sessionCast2);
                sessionCast2.bind(remoteSession);
                return;
        }
    }

    /**
     * Only kind 3 acts, storing the handle; the default branch only casts, so the tracker posts
     * nothing at this step.
     */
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
                ((AnalyticsSessionManager) self).castSession = (CastSessionHandle) session;
                return;
            default:
                CastSessionHandle request = (CastSessionHandle) session;
                return;
        }
    }

    /**
     * Kind 3 replaces any analytics session with a new one and sends event 221. The default branch
     * posts event 2, binds the session and attaches the tracker's dispatchingWrapper to it.
     */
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
                CastLog log = AnalyticsSessionManager.LOG;
                log.debug("onSessionStarting");
                AnalyticsSessionManager sessionManager = (AnalyticsSessionManager) self;
                // castSession is set before startSession() runs.
                sessionManager.castSession = cast;
                // An existing session is only warned about; startSession() replaces it and must
                // leave it non-null for the lines below.
                if (sessionManager.session != null) {
                    String msg = log.format("Start a session while there's already an active session. Create a new one.");
                    Log.w(log.tag, msg);
                }
                sessionManager.startSession();
                ApplicationAnalyticsSession newSession = sessionManager.session;
                // Built from the session startSession() left, so event 221 describes the new one
                // rather than any session it replaced.
                AnalyticsEventBuilder builder = sessionManager.factory.builder(newSession);
                // A start type of 1 adds setReason(..., 17) to event 221.
                if (newSession.startType == 1) {
                    EventDetailsBuilder eventBuilder = EventDetails.toBuilder(builder.details());
                    eventBuilder.copyOnWrite();
                    EventDetails.setReason((EventDetails) eventBuilder.instance, 17);
                    builder.setDetails((EventDetails) eventBuilder.build());
                }
                AnalyticsEvent analyticsEvent = (AnalyticsEvent) builder.build();
                sessionManager.sink.send(analyticsEvent, 221);
                return;
            default:
                CastSessionHandle request = (CastSessionHandle) session;
                SessionEvent options = new SessionEvent(2, 0);
                SessionTransferState pipeDesc = (SessionTransferState) ((SessionTracker) self).transferState;
                // Transferred only when transferState.transferType is 2, as in onSessionEnded.
                options.transferred = pipeDesc.transferType == 2 ? true : false;
                EventMessage castRequested = new EventMessage(options);
                SessionTracker.post((SessionTracker) self, castRequested);
                TrackedSession binding = (TrackedSession) ((SessionTracker) self).current;
                Checks.checkNotNull(binding);
                binding.bind(request);
                // Attached after bind(); the tracker's dispatchingWrapper is cast to
                // DispatchingWrapper, so another type throws.
                request.dispatchingWrapper = (DispatchingWrapper) ((SessionTracker) self).dispatchingWrapper;
                return;
        }
    }

    /**
     * Stores the same two fields as the first constructor, with owner first.
     */
    public SessionCallbacks(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
