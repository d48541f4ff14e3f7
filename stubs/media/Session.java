// Stand-in for the Cast framework's RemoteMediaClient progress-listener group (listeners, their
// interval and their client) under the renamed name that app/cast/DelayedTask uses
// (play-services-cast-framework cannot run here).
package media;

import java.util.HashSet;

public final class Session {
    public final Controller controller;
    public final HashSet devices = new HashSet();
    public final long interval;

    public Session(Controller controller, long interval) {
        this.controller = controller;
        this.interval = interval;
    }
}
