// Stand-in for com.google.android.gms.cast.framework.Session (play-services-cast-framework, which
// cannot run here). The stand-in SessionManager moves it through its states.
package com.google.android.gms.cast.framework;

import android.content.Context;

/**
 * Has no start, end or resume methods for a subclass to implement, unlike the public class;
 * SessionManager sets its state directly through setState.
 */
public abstract class Session {
    static final int DISCONNECTED = 0;
    static final int CONNECTING = 1;
    static final int CONNECTED = 2;
    static final int DISCONNECTING = 3;

    private final Context context;
    private final String category;
    private final String sessionId;
    private int state = DISCONNECTED;

    protected Session(Context context, String category, String sessionId) {
        this.context = context;
        this.category = category;
        this.sessionId = sessionId;
    }

    public final String getCategory() {
        return category;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final boolean isConnected() {
        return state == CONNECTED;
    }

    public final boolean isConnecting() {
        return state == CONNECTING;
    }

    public final boolean isDisconnecting() {
        return state == DISCONNECTING;
    }

    public final boolean isDisconnected() {
        return state == DISCONNECTED;
    }

    protected final Context getContext() {
        return context;
    }

    void setState(int state) {
        this.state = state;
        onStateChanged(state);
    }

    /** Lets a subclass follow its connection: called after each change of state. */
    void onStateChanged(int state) {
    }
}
