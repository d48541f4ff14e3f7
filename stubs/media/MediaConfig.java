// Stand-in for com.google.android.gms.cast.framework.media.CastMediaOptions (hidden constructor)
// under the renamed name that CastOptionsProvider builds (play-services-cast-framework cannot run
// here).
package media;

import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

public final class MediaConfig extends CastMediaOptions {
    public final Object imagePicker;
    public final boolean disableRemoteControlNotification;

    public MediaConfig(String mediaIntentReceiverClassName, String expandedControllerActivityClassName, Object imagePicker,
                       NotificationOptions notificationOptions, boolean disableRemoteControlNotification, boolean mediaSessionEnabled) {
        this.mediaIntentReceiverClassName = mediaIntentReceiverClassName;
        this.expandedControllerActivityClassName = expandedControllerActivityClassName;
        this.imagePicker = imagePicker;
        this.notificationOptions = notificationOptions;
        this.disableRemoteControlNotification = disableRemoteControlNotification;
        this.mediaSessionEnabled = mediaSessionEnabled;
    }
}
