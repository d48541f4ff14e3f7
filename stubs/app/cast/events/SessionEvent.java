// Stand-in (play-services-cast-framework cannot run here) for the Cast SDK's
// session-analytics event (type, status code, transferred flag) under the renamed name that
// SessionCallbacks builds.
package app.cast.events;

public final class SessionEvent {
    public final int type;
    public int code;
    public boolean transferred;

    public SessionEvent(int type, int code) {
        this.type = type;
        this.code = code;
    }
}
