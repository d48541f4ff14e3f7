// Stand-in for the Cast SDK's MediaQueueItem (its fields and constructors) under the renamed
// name that DispatchingWrapper builds and checks.
package media;

import com.google.android.gms.cast.MediaInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class QueueItem {
    public MediaInfo media;
    public int itemId;
    public boolean autoplay;
    public double startTime;
    public double playbackDuration;
    public double preloadTime;
    public Object activeTrackIds;
    public Object customData;

    public QueueItem(MediaInfo media, int itemId, boolean autoplay, double startTime, double playbackDuration, double preloadTime, Object activeTrackIds, Object customData) {
        this.media = media;
        this.itemId = itemId;
        this.autoplay = autoplay;
        this.startTime = startTime;
        this.playbackDuration = playbackDuration;
        this.preloadTime = preloadTime;
        this.activeTrackIds = activeTrackIds;
        this.customData = customData;
    }

    public QueueItem(JSONObject json) throws JSONException {
        // Unlike MediaQueueItem, this keeps only the media's contentId and ignores activeTrackIds,
        // which here always become null.
        this(json.has("media") ? new MediaInfo.Builder(json.getJSONObject("media").getString("contentId")).build() : null,
                json.optInt("itemId", 0), json.optBoolean("autoplay", true), json.optDouble("startTime", Double.NaN),
                json.optDouble("playbackDuration", Double.POSITIVE_INFINITY), json.optDouble("preloadTime", 0.0d),
                null, json.optJSONObject("customData"));
    }
}
