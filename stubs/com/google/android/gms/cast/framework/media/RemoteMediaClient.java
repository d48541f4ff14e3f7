// Stand-in for com.google.android.gms.cast.framework.media.RemoteMediaClient
// (play-services-cast-framework, which cannot run here): the client of a session's
// media channel. Its requests go to the receiver (standin.cast.CastReceiver), which answers them
// on its own thread; the answers come back as PendingResults (play-services-base, real) on the
// main thread.
package com.google.android.gms.cast.framework.media;

import android.os.Looper;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.internal.Preconditions;

import media.CastSessionListener;
import media.Controller;

import standin.cast.CastReceiver;

/**
 * Sends play, pause, seek, load and track commands to a CastReceiver and reads its status back,
 * completing each request as a PendingResult on the main looper; unlike the library class, it
 * extends the app's Controller and is built straight from a session and a receiver.
 */
public class RemoteMediaClient extends Controller {
    public static final int STATUS_FAILED = 2100;

    private final CastSession session;
    private CastReceiver receiver;
    private final CastReceiver.StatusObserver statusObserver = () -> handler.post(this::onReceiverStatus);

    public RemoteMediaClient(CastSession session, CastReceiver receiver) {
        this.session = session;
        this.receiver = receiver;
        receiver.addStatusObserver(statusObserver);
    }

    public interface MediaChannelResult extends Result {
    }

    public interface ProgressListener {
        void onProgressUpdated(long progressMs, long durationMs);
    }

    private static final class ChannelResult implements MediaChannelResult {
        private final Status status;

        ChannelResult(Status status) {
            this.status = status;
        }

        @Override
        public Status getStatus() {
            return status;
        }
    }

    private static final class ChannelRequest extends BasePendingResult<MediaChannelResult> {
        ChannelRequest() {
            super(Looper.getMainLooper());
        }

        @Override
        protected MediaChannelResult createFailedResult(Status status) {
            return new ChannelResult(status);
        }
    }

    /** Called by CastSession when the session ends. */
    public void detach() {
        if (receiver != null) {
            receiver.removeStatusObserver(statusObserver);
            receiver = null;
        }
        handler.post(this::onReceiverStatus);
    }

    private PendingResult<MediaChannelResult> send(CastReceiver.Command command) {
        Preconditions.checkMainThread("Must be called from the main thread.");
        ChannelRequest request = new ChannelRequest();
        CastReceiver target = receiver;
        if (target == null || !session.isConnected()) {
            request.setResult(request.createFailedResult(new Status(STATUS_FAILED, "Not connected to a device")));
            return request;
        }
        for (CastSessionListener listener : listeners) {
            listener.onSessionStarting();
        }
        target.submit(command, status -> request.setResult(new ChannelResult(status)));
        return request;
    }

    public PendingResult<MediaChannelResult> load(MediaLoadRequestData loadRequestData) {
        return send(receiver -> receiver.load(loadRequestData));
    }

    public PendingResult<MediaChannelResult> seek(MediaSeekOptions options) {
        return send(receiver -> receiver.seek(options.getPosition(), options.getResumeState()));
    }

    public PendingResult<MediaChannelResult> setActiveMediaTracks(long[] trackIds) {
        if (trackIds == null) {
            throw new IllegalArgumentException("trackIds cannot be null");
        }
        return send(receiver -> receiver.setActiveTracks(trackIds));
    }

    public PendingResult<MediaChannelResult> play() {
        return send(receiver -> receiver.setPlaying(true));
    }

    public PendingResult<MediaChannelResult> pause() {
        return send(receiver -> receiver.setPlaying(false));
    }

    /**
     * Unlike the library, which throws when these status getters are called off the main thread,
     * this stub makes no thread check.
     */
    public MediaStatus getMediaStatus() {
        CastReceiver target = receiver;
        return target == null ? null : target.getMediaStatus();
    }

    public MediaInfo getMediaInfo() {
        MediaStatus status = getMediaStatus();
        return status == null ? null : status.getMediaInfo();
    }

    public boolean hasMediaSession() {
        return getMediaInfo() != null;
    }

    public boolean isPlaying() {
        MediaStatus status = getMediaStatus();
        return status != null && status.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING;
    }

    @Override
    public long getApproximateStreamPosition() {
        CastReceiver target = receiver;
        return target == null ? 0L : target.getApproximatePosition();
    }

    @Override
    public boolean isActive() {
        return hasMediaSession();
    }

    private void onReceiverStatus() {
        for (CastSessionListener listener : listeners) {
            listener.onConnected();
            listener.onSessionEnded();
        }
    }
}
