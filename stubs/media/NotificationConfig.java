// Stand-in for com.google.android.gms.cast.framework.media.NotificationOptions under the renamed
// name that CastOptionsProvider builds (play-services-cast-framework cannot run here).
package media;

import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.List;

public final class NotificationConfig extends NotificationOptions {
    NotificationConfig(List<String> actions, int[] compatActionIndices, String targetActivityClassName) {
        this.actions = actions;
        this.compatActionIndices = compatActionIndices;
        this.targetActivityClassName = targetActivityClassName;
    }
}
