// Stand-in for com.google.android.gms.cast.framework.SessionManager (play-services-cast-framework,
// which cannot run here). It holds the current session and tells its listeners as a
// session with a receiver device (standin.cast.CastReceiver) starts and ends.
package com.google.android.gms.cast.framework;

import android.content.Context;

import app.cast2.CastSessionHandle;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.cast.CastReceiver;

public class SessionManager {
    private final Context context;
    private final CastContext castContext;
    private final List<SessionManagerListener> listeners = new CopyOnWriteArrayList<>();
    private CastSession currentSession;

    SessionManager(Context context, CastContext castContext) {
        this.context = context;
        this.castContext = castContext;
    }

    /**
     * Listeners only ever hear starting, started, start-failed, ending and ended; this stub never
     * resumes or suspends a session, so those callbacks never fire as they can in the public
     * framework.
     */
    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener) {
        Preconditions.checkMainThread("Must be called from the main thread.");
        Preconditions.checkNotNull(listener);
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener) {
        Preconditions.checkMainThread("Must be called from the main thread.");
        listeners.remove(listener);
    }

    public Session getCurrentSession() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        return currentSession;
    }

    public CastSession getCurrentCastSession() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        return currentSession;
    }

    public void endCurrentSession(boolean stopCasting) {
        Preconditions.checkMainThread("Must be called from the main thread.");
        CastSession session = currentSession;
        if (session == null) {
            return;
        }
        if (stopCasting) {
            session.getReceiver().stopApplication();
        }
        end(session, 0);
    }

    /**
     * Stand-in hook, as the Cast framework does once the user picked a device: starts a session
     * with the receiver and tells the listeners (starting, then started).
     */
    public CastSession startSession(CastReceiver receiver) {
        Preconditions.checkMainThread("Must be called from the main thread.");
        if (currentSession != null) {
            end(currentSession, 0);
        }
        String sessionId = UUID.randomUUID().toString();
        CastOptions options = castContext.getCastOptions();
        CastSessionHandle session = new CastSessionHandle(context,
                CastContext.categoryForCast(options.getReceiverApplicationId()), sessionId, options, receiver);
        currentSession = session;
        ((Session) session).setState(Session.CONNECTING);
        castContext.updateCastState();
        for (SessionManagerListener listener : snapshot()) {
            listener.onSessionStarting(session);
        }
        receiver.attach(this);
        if (!receiver.launch(options.getReceiverApplicationId())) {
            currentSession = null;
            ((Session) session).setState(Session.DISCONNECTED);
            castContext.updateCastState();
            for (SessionManagerListener listener : snapshot()) {
                listener.onSessionStartFailed(session, 2005);
            }
            return null;
        }
        ((Session) session).setState(Session.CONNECTED);
        castContext.updateCastState();
        for (SessionManagerListener listener : snapshot()) {
            listener.onSessionStarted(session, sessionId);
        }
        return session;
    }

    /** Stand-in hook: the receiver ended the session (or went away). */
    public void onReceiverGone(CastReceiver receiver, int error) {
        CastSession session = currentSession;
        if (session != null && session.getCastDevice() == receiver.device) {
            end(session, error);
        }
    }

    private void end(CastSession session, int error) {
        ((Session) session).setState(Session.DISCONNECTING);
        for (SessionManagerListener listener : snapshot()) {
            listener.onSessionEnding(session);
        }
        currentSession = null;
        ((Session) session).setState(Session.DISCONNECTED);
        castContext.updateCastState();
        for (SessionManagerListener listener : snapshot()) {
            listener.onSessionEnded(session, error);
        }
    }

    private List<SessionManagerListener> snapshot() {
        return new ArrayList<>(listeners);
    }
}
