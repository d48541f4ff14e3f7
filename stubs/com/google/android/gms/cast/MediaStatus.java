// Stand-in for com.google.android.gms.cast.MediaStatus (play-services-cast), which cannot run here
//: the media state that a Cast receiver reports.
package com.google.android.gms.cast;

/**
 * Reports only media, player state, stream position and active tracks; the public class also gives
 * playback rate, idle reason and queue items, among others.
 */
public final class MediaStatus {
    public static final int PLAYER_STATE_UNKNOWN = 0;
    public static final int PLAYER_STATE_IDLE = 1;
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_PAUSED = 3;
    public static final int PLAYER_STATE_BUFFERING = 4;

    private final MediaInfo mediaInfo;
    private final int playerState;
    private final long streamPosition;
    private final long[] activeTrackIds;

    public MediaStatus(MediaInfo mediaInfo, int playerState, long streamPosition, long[] activeTrackIds) {
        this.mediaInfo = mediaInfo;
        this.playerState = playerState;
        this.streamPosition = streamPosition;
        this.activeTrackIds = activeTrackIds;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public int getPlayerState() {
        return playerState;
    }

    public long getStreamPosition() {
        return streamPosition;
    }

    public long[] getActiveTrackIds() {
        return activeTrackIds;
    }
}
