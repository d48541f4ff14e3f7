// Stand-in for the Cast framework's RemoteMediaClient under the renamed name that app/cast and
// ExpandedControlsActivity use (play-services-cast-framework cannot run here). The
// public stand-in com.google.android.gms.cast.framework.media.RemoteMediaClient extends it.
package media;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import log.Logger;

public abstract class Controller {
    public static final Logger logger = new Logger("RemoteMediaClient", null);

    public final Handler handler = new Handler(Looper.getMainLooper());
    protected final Set<CastSessionListener> listeners = new CopyOnWriteArraySet<>();

    public abstract boolean isActive();

    public abstract long getApproximateStreamPosition();

    public void addListener(CastSessionListener listener) {
        listeners.add(listener);
    }

    public void removeListener(CastSessionListener listener) {
        listeners.remove(listener);
    }

    /** Tells each progress listener of the group where the receiver is. */
    public void updateDevices(HashSet devices) {
        long position = getApproximateStreamPosition();
        for (Object listener : devices) {
            ((RemoteMediaClient.ProgressListener) listener).onProgressUpdated(position, 0L);
        }
    }
}
