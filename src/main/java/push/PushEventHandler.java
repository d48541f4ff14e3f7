package push;

import android.content.Context;
import android.content.Intent;

import com.android.app.MainApp;
import com.android.app.activities.HomeActivity;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

/**
 * Opens HomeActivity when the user opens a push notification: with OPEN_WEB_URL when the
 * notification carries a URL ("url" in its data, or its launch URL), else with OPEN_POST when its
 * data carries a post id ("post_id"). HomeActivity then opens the page or the post once.
 */
public final class PushEventHandler implements OneSignal.OSNotificationOpenedHandler {

    public static final String KEY_POST_ID = "post_id";
    public static final String KEY_URL = "url";

    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
        OSNotification notification = result.getNotification();
        JSONObject data = notification.getAdditionalData();
        String url = data == null ? "" : data.optString(KEY_URL, "");
        if (url.isEmpty() && notification.getLaunchURL() != null) {
            url = notification.getLaunchURL();
        }
        int postId = data == null ? 0 : data.optInt(KEY_POST_ID, 0);

        Context context = MainApp.appContext;
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!url.isEmpty()) {
            intent.putExtra("OPEN_WEB_URL", url);
        } else if (postId > 0) {
            intent.putExtra("OPEN_POST", postId);
        }
        context.startActivity(intent);
    }
}
