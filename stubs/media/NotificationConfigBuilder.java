// Stand-in for com.google.android.gms.cast.framework.media.NotificationOptions.Builder under the
// renamed name whose fields CastOptionsProvider sets (play-services-cast-framework cannot run here).
package media;

import java.util.ArrayList;
import java.util.List;

public final class NotificationConfigBuilder {
    public List actions = new ArrayList();
    public int[] compatActionIndices = new int[]{0, 1};
    public String targetActivityClassName;

    public NotificationConfig build() {
        return new NotificationConfig(actions, compatActionIndices, targetActivityClassName);
    }
}
