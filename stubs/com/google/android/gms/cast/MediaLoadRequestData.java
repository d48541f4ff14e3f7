// Stand-in for com.google.android.gms.cast.MediaLoadRequestData (play-services-cast), which cannot
// run here: a load request for a Cast receiver.
package com.google.android.gms.cast;

/**
 * Carries only media info, autoplay, start time, playback rate and active track IDs; the public
 * class also holds queue data, custom JSON data and credentials.
 */
public final class MediaLoadRequestData {
    private MediaInfo mediaInfo;
    private Boolean autoplay = Boolean.TRUE;
    private long currentTime = -1L;
    private double playbackRate = 1.0d;
    private long[] activeTrackIds;

    private MediaLoadRequestData() {
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public Boolean getAutoplay() {
        return autoplay;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public double getPlaybackRate() {
        return playbackRate;
    }

    public long[] getActiveTrackIds() {
        return activeTrackIds;
    }

    public static final class Builder {
        private final MediaLoadRequestData data = new MediaLoadRequestData();

        public Builder setMediaInfo(MediaInfo mediaInfo) {
            data.mediaInfo = mediaInfo;
            return this;
        }

        public Builder setAutoplay(Boolean autoplay) {
            data.autoplay = autoplay;
            return this;
        }

        public Builder setCurrentTime(long currentTime) {
            data.currentTime = currentTime;
            return this;
        }

        public Builder setActiveTrackIds(long[] activeTrackIds) {
            data.activeTrackIds = activeTrackIds;
            return this;
        }

        public Builder setPlaybackRate(double playbackRate) {
            if (Double.compare(playbackRate, 2.0d) > 0 || Double.compare(playbackRate, 0.5d) < 0) {
                throw new IllegalArgumentException("playbackRate must be between PLAYBACK_RATE_MIN and PLAYBACK_RATE_MAX");
            }
            data.playbackRate = playbackRate;
            return this;
        }

        public MediaLoadRequestData build() {
            return data;
        }
    }
}
