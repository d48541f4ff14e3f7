// Stand-in (play-services-cast-framework cannot run here) for the Cast SDK's
// SessionState (what a transferred session was playing) under the renamed name that
// SessionCallbacks reads.
package app.cast.state;

public final class SavedSessionState {
    public final LoadRequest loadRequest;

    public SavedSessionState(LoadRequest loadRequest) {
        this.loadRequest = loadRequest;
    }
}
