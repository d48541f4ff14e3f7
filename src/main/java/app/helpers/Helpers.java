package app.helpers;

import android.app.Activity;
import android.content.Intent;

import com.android.app.activities.EpisodesActivity;
import com.android.app.network.responses.PostResponse;
import com.google.gson.Gson;

/** Opens a post's episodes for playing, and writes objects as the JSON that intent extras carry. */
public final class Helpers {
    private Helpers() {
    }

    /** Opens the post's episode list; its scrape config travels as JSON in SCRAP_CONFIG. */
    public static void playPost(Activity activity, PostResponse post) {
        Intent intent = new Intent(activity, EpisodesActivity.class);
        intent.putExtra("POST_ID", post.getId());
        intent.putExtra("POST_TITLE", post.getTitle());
        intent.putExtra("SCRAP_CONFIG", serialize(post.getScrapConfig()));
        activity.startActivity(intent);
    }

    public static String serialize(Object value) {
        return new Gson().toJson(value);
    }
}
