// Stand-in (play-services-cast-framework cannot run here) for the Cast SDK's Cast.Listener under
// the renamed names that app/cast/CastStateForwarder extends: onStarting/onEnded = active-input
// and standby state, onStarted = application disconnected, onResumed = application metadata,
// onEnding = application status, onStartFailed = volume changed. Each does nothing by default.
package listener;

public abstract class SessionListener {
    public void onStarting(int state) {
    }

    public void onStarted(int statusCode) {
    }

    public void onResumed(SessionInfo metadata) {
    }

    public void onEnding() {
    }

    public void onEnded(int state) {
    }

    public void onStartFailed() {
    }
}
