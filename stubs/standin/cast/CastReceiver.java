// Stand-in for a Cast receiver device on the network and the receiver application running on it
// (Google's Default Media Receiver, "CC1AD845"). The Cast framework's own link to devices is done
// by the Google Play services app, a host that cannot be had here, so the stand-in
// framework (CastContext, SessionManager, RemoteMediaClient in stubs/) talks to these objects.
//
// A receiver appears on the network (appear), a session with it starts and ends as a receiver
// would (startSession, endSession, disappear), and it answers media requests on its own thread:
// a load fetches the stream's URL and fails unless that answers 2xx, as a receiver that cannot
// play the media would; seek and track selection need loaded media and known track ids.
package standin.cast;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class CastReceiver {
    public static final String DEFAULT_MEDIA_RECEIVER = "CC1AD845";

    /** A request on the media channel, run on the receiver's thread. */
    public interface Command {
        Status run(CastReceiver receiver);
    }

    public interface Callback {
        void done(Status status);
    }

    public interface StatusObserver {
        void onStatus();
    }

    private static final List<CastReceiver> visible = new CopyOnWriteArrayList<>();
    private static final List<Runnable> observers = new CopyOnWriteArrayList<>();

    public final CastDevice device;
    private final ExecutorService worker;
    private final List<StatusObserver> statusObservers = new CopyOnWriteArrayList<>();
    private SessionManager sessionManager;
    private boolean running;

    private MediaInfo mediaInfo;
    private int playerState = MediaStatus.PLAYER_STATE_IDLE;
    private long position;
    private long positionSetAt;
    private long[] activeTrackIds = new long[0];

    private CastReceiver(String friendlyName) {
        device = new CastDevice(UUID.randomUUID().toString(), friendlyName);
        worker = Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "cast-receiver-" + friendlyName);
            thread.setDaemon(true);
            return thread;
        });
    }

    /** A receiver device shows up on the network: the Cast state leaves NO_DEVICES_AVAILABLE. */
    public static CastReceiver appear(String friendlyName) {
        CastReceiver receiver = new CastReceiver(friendlyName);
        visible.add(receiver);
        notifyObservers();
        return receiver;
    }

    public static List<CastReceiver> visible() {
        return new ArrayList<>(visible);
    }

    public static void addObserver(Runnable observer) {
        observers.add(observer);
    }

    private static void notifyObservers() {
        for (Runnable observer : observers) {
            observer.run();
        }
    }

    /** The device leaves the network; a session with it ends. */
    public void disappear() {
        endSession();
        visible.remove(this);
        notifyObservers();
    }

    /** A session with this device starts, as when the user picks it in the cast dialog. */
    public CastSession startSession(Context context) {
        return CastContext.getSharedInstance(context).getSessionManager().startSession(this);
    }

    /** The receiver application stops, which ends the session with it. */
    public void endSession() {
        SessionManager manager = sessionManager;
        stopApplication();
        if (manager != null) {
            manager.onReceiverGone(this, 0);
        }
    }

    /** Called by the stand-in SessionManager when a session starts: runs the receiver app. */
    public boolean launch(String applicationId) {
        if (!visible.contains(this) || !DEFAULT_MEDIA_RECEIVER.equals(applicationId)) {
            return false;
        }
        synchronized (this) {
            running = true;
        }
        return true;
    }

    public void attach(SessionManager manager) {
        sessionManager = manager;
    }

    public void stopApplication() {
        synchronized (this) {
            running = false;
            mediaInfo = null;
            playerState = MediaStatus.PLAYER_STATE_IDLE;
            position = 0L;
            activeTrackIds = new long[0];
        }
        sessionManager = null;
        notifyStatus();
    }

    public void addStatusObserver(StatusObserver observer) {
        statusObservers.add(observer);
    }

    public void removeStatusObserver(StatusObserver observer) {
        statusObservers.remove(observer);
    }

    private void notifyStatus() {
        for (StatusObserver observer : statusObservers) {
            observer.onStatus();
        }
    }

    /** Runs a media request on the receiver's thread and answers it through the callback. */
    public void submit(Command command, Callback callback) {
        worker.execute(() -> {
            Status status;
            try {
                status = command.run(this);
            } catch (RuntimeException e) {
                status = new Status(2100, String.valueOf(e.getMessage()));
            }
            callback.done(status);
            notifyStatus();
        });
    }

    /** Waits until the receiver has answered every request sent so far. */
    public void awaitIdle() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        worker.execute(latch::countDown);
        latch.await(30, TimeUnit.SECONDS);
    }

    public Status load(MediaLoadRequestData request) {
        MediaInfo info = request.getMediaInfo();
        synchronized (this) {
            if (!running) {
                return new Status(2100, "Receiver application is not running");
            }
        }
        if (info == null) {
            return new Status(2100, "No media");
        }
        int code = fetch(info.getContentId());
        if (code < 200 || code > 299) {
            return new Status(2100, "Load failed: HTTP " + code);
        }
        synchronized (this) {
            mediaInfo = info;
            position = Math.max(0L, request.getCurrentTime());
            positionSetAt = SystemClock.elapsedRealtime();
            long[] ids = request.getActiveTrackIds();
            activeTrackIds = ids == null ? new long[0] : ids.clone();
            playerState = Boolean.FALSE.equals(request.getAutoplay()) ? MediaStatus.PLAYER_STATE_PAUSED : MediaStatus.PLAYER_STATE_PLAYING;
        }
        return Status.RESULT_SUCCESS;
    }

    private static int fetch(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            if (code >= 200 && code <= 299) {
                try (InputStream in = connection.getInputStream()) {
                    in.read(new byte[1024]);
                }
            }
            return code;
        } catch (IOException | IllegalArgumentException | ClassCastException e) {
            return -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public synchronized Status seek(long newPosition, int resumeState) {
        if (mediaInfo == null) {
            return new Status(2100, "No media session");
        }
        position = Math.max(0L, newPosition);
        positionSetAt = SystemClock.elapsedRealtime();
        if (resumeState == MediaSeekOptions.RESUME_STATE_PLAY) {
            playerState = MediaStatus.PLAYER_STATE_PLAYING;
        } else if (resumeState == MediaSeekOptions.RESUME_STATE_PAUSE) {
            playerState = MediaStatus.PLAYER_STATE_PAUSED;
        }
        return Status.RESULT_SUCCESS;
    }

    public synchronized Status setActiveTracks(long[] trackIds) {
        if (mediaInfo == null) {
            return new Status(2100, "No media session");
        }
        List<MediaTrack> tracks = mediaInfo.getMediaTracks();
        for (long id : trackIds) {
            boolean known = false;
            if (tracks != null) {
                for (MediaTrack track : tracks) {
                    known |= track.getId() == id;
                }
            }
            if (!known) {
                return new Status(2100, "Unknown track id " + id);
            }
        }
        activeTrackIds = trackIds.clone();
        return Status.RESULT_SUCCESS;
    }

    public synchronized Status setPlaying(boolean playing) {
        if (mediaInfo == null) {
            return new Status(2100, "No media session");
        }
        position = getApproximatePosition();
        positionSetAt = SystemClock.elapsedRealtime();
        playerState = playing ? MediaStatus.PLAYER_STATE_PLAYING : MediaStatus.PLAYER_STATE_PAUSED;
        return Status.RESULT_SUCCESS;
    }

    public synchronized long getApproximatePosition() {
        if (playerState != MediaStatus.PLAYER_STATE_PLAYING) {
            return position;
        }
        return position + Math.max(0L, SystemClock.elapsedRealtime() - positionSetAt);
    }

    /** What the receiver plays: null before a load and after the application stopped. */
    public synchronized MediaStatus getMediaStatus() {
        if (mediaInfo == null) {
            return null;
        }
        return new MediaStatus(mediaInfo, playerState, position, Arrays.copyOf(activeTrackIds, activeTrackIds.length));
    }
}
