/*
 * Forwards session lifecycle callbacks according to a kind code fixed at construction. For kind 1
 * the source is a SessionManager, and each callback is relayed to every listener that manager
 * holds; onStarted first lets the manager update its own state. For kind 2 the source is a
 * MuteToggleController, which is refreshed only when a start fails. Any other kind does nothing.
 */
package app.cast;

import com.google.android.gms.internal.cast.MuteToggleController;

import java.util.HashSet;
import java.util.Iterator;

import listener.SessionInfo;
import listener.SessionListener;

import session.SessionManager;

public final class CastStateForwarder extends SessionListener {
    /**
     * Must match the runtime type of source, because each case casts source without checking. A
     * mismatch throws ClassCastException on the first callback that reaches that case.
     */
    public final int kind;
    public final Object source;

    public CastStateForwarder(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void onStarting(int arg) {
        switch (this.kind) {
            case 1:
                SessionManager sessionManager = (SessionManager) this.source;
                // Iterates a copy of the listeners, so a listener that adds or removes listeners
                // during its callback does not disturb this pass. Because the copy is a HashSet,
                // it also drops duplicates and gives no fixed order.
                HashSet set = new HashSet(sessionManager.listeners);
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    ((SessionListener) it.next()).onStarting(arg);
                }
                break;
        }
    }

    @Override
    public final void onStarted(int arg) {
        switch (this.kind) {
            case 1:
                SessionManager sessionManager = (SessionManager) this.source;
                // The manager's state update and its own state handling both run, with the same
                // argument, before any listener is notified of the start.
                SessionManager.updateState(sessionManager, arg);
                sessionManager.onStateChanged(arg);
                HashSet set = new HashSet(sessionManager.listeners);
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    ((SessionListener) it.next()).onStarted(arg);
                }
                break;
        }
    }

    @Override
    public final void onResumed(SessionInfo session) {
        switch (this.kind) {
            case 1:
                SessionManager sessionManager = (SessionManager) this.source;
                HashSet set = new HashSet(sessionManager.listeners);
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    ((SessionListener) it.next()).onResumed(session);
                }
                break;
        }
    }

    @Override
    public final void onEnding() {
        switch (this.kind) {
            case 1:
                SessionManager sessionManager = (SessionManager) this.source;
                HashSet set = new HashSet(sessionManager.listeners);
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    ((SessionListener) it.next()).onEnding();
                }
                break;
        }
    }

    @Override
    public final void onEnded(int arg) {
        switch (this.kind) {
            case 1:
                SessionManager sessionManager = (SessionManager) this.source;
                HashSet set = new HashSet(sessionManager.listeners);
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    ((SessionListener) it.next()).onEnded(arg);
                }
                break;
        }
    }

    @Override
    public final void onStartFailed() {
        switch (this.kind) {
            case 1:
                SessionManager sessionManager = (SessionManager) this.source;
                HashSet set = new HashSet(sessionManager.listeners);
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    ((SessionListener) it.next()).onStartFailed();
                }
                break;
            // Kind 2 reacts only in this callback; in every other callback its value falls through
            // the switch with no effect.
            case 2:
                ((MuteToggleController) this.source).refresh();
                break;
        }
    }

    /**
     * Shortcut for kind 1, the SessionManager relay.
     */
    public CastStateForwarder(SessionManager source) {
        this.kind = 1;
        this.source = source;
    }
}
