// Stand-in for com.google.android.gms.cast.framework.media.CastMediaOptions
// (play-services-cast-framework, which cannot run here).
package com.google.android.gms.cast.framework.media;

public class CastMediaOptions {
    protected String mediaIntentReceiverClassName = "com.google.android.gms.cast.framework.media.MediaIntentReceiver";
    protected String expandedControllerActivityClassName;
    /**
     * Null unless set, while the public builder starts from default notification options; there a
     * null turns the media notification off.
     */
    protected NotificationOptions notificationOptions;
    protected boolean mediaSessionEnabled = true;

    public String getMediaIntentReceiverClassName() {
        return mediaIntentReceiverClassName;
    }

    public String getExpandedControllerActivityClassName() {
        return expandedControllerActivityClassName;
    }

    public NotificationOptions getNotificationOptions() {
        return notificationOptions;
    }

    public boolean getMediaSessionEnabled() {
        return mediaSessionEnabled;
    }

    public static final class Builder {
        private final CastMediaOptions options = new CastMediaOptions();

        public Builder setMediaIntentReceiverClassName(String className) {
            options.mediaIntentReceiverClassName = className;
            return this;
        }

        public Builder setExpandedControllerActivityClassName(String className) {
            options.expandedControllerActivityClassName = className;
            return this;
        }

        public Builder setNotificationOptions(NotificationOptions notificationOptions) {
            options.notificationOptions = notificationOptions;
            return this;
        }

        public Builder setMediaSessionEnabled(boolean enabled) {
            options.mediaSessionEnabled = enabled;
            return this;
        }

        public CastMediaOptions build() {
            return options;
        }
    }
}
