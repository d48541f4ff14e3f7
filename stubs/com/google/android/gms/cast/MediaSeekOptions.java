// Stand-in for com.google.android.gms.cast.MediaSeekOptions (play-services-cast), which cannot run
// here: where a Cast receiver seeks to.
package com.google.android.gms.cast;

/**
 * Sets only position and resume state; the public builder also takes custom data and a seek to the
 * live edge.
 */
public final class MediaSeekOptions {
    public static final int RESUME_STATE_UNCHANGED = 0;
    public static final int RESUME_STATE_PLAY = 1;
    public static final int RESUME_STATE_PAUSE = 2;

    private long position;
    private int resumeState = RESUME_STATE_UNCHANGED;

    private MediaSeekOptions() {
    }

    public long getPosition() {
        return position;
    }

    public int getResumeState() {
        return resumeState;
    }

    public static final class Builder {
        private final MediaSeekOptions options = new MediaSeekOptions();

        public Builder setPosition(long position) {
            options.position = position;
            return this;
        }

        public Builder setResumeState(int resumeState) {
            options.resumeState = resumeState;
            return this;
        }

        public MediaSeekOptions build() {
            return options;
        }
    }
}
