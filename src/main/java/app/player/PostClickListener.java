/*
 * Handles clicks on the post screen, with the action code given at construction picking the
 * behaviour. Code 0 closes the activity, 1 toggles the post in the watchlist, and 2 shares the
 * post's share text. Any other value opens the providers list in demo mode, plays a watchable
 * post, or opens the subscribe screen. Every branch reads state from the owning PostActivity, and
 * the share and play paths need its post field loaded first; an unset post throws
 * UninitializedPropertyAccessException. Preference reads and writes are PrefsViewModel loaders run
 * through AsyncRunner.runBlocking, and their results are used within the same click.
 */
package app.player;

import android.content.Intent;
import android.view.View;

import com.android.app.R;
import com.android.app.activities.PostActivity;
import com.android.app.activities.ProvidersActivity;
import com.android.app.activities.SubscribeActivity;
import com.android.app.models.Provider;
import com.android.app.models.Providers;
import com.android.app.network.responses.PostResponse;
import androidx.activity.result.ActivityResultLauncher;

import java.util.List;

import app.async.AsyncRunner;
import app.helpers.Helpers;
import app.prefs.IsDemoLoader;
import app.prefs.PrefsViewModel;
import app.prefs.WatchlistAddLoader;
import app.prefs.WatchlistRemoveLoader;
import java.util.Collections;
import kotlin.jvm.internal.Intrinsics;

public final class PostClickListener implements View.OnClickListener {
    public final int action;
    public final PostActivity activity;

    public PostClickListener(PostActivity postActivity, int i) {
        this.action = i;
        this.activity = postActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        PostActivity postActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = PostActivity.defaultPage;
                Intrinsics.checkNotNullParameter(postActivity, "this$0");
                postActivity.finish();
                return;
            case 1:
                int i3 = PostActivity.defaultPage;
                Intrinsics.checkNotNullParameter(postActivity, "this$0");
                PrefsViewModel castViewModel = postActivity.getPrefsViewModel();
                Integer postId = postActivity.getPostId();
                // checkNotNull throws if the activity has no post id, so the toggle needs an id to
                // be set first.
                Intrinsics.checkNotNull(postId);
                // Current membership picks the direction: an id already in the list is removed,
                // and any other id is added.
                if (castViewModel.isInList(postId)) {
                    PrefsViewModel castViewModel2 = postActivity.getPrefsViewModel();
                    Integer postId2 = postActivity.getPostId();
                    Intrinsics.checkNotNull(postId2);
                    castViewModel2.getClass();
                    ((Boolean) AsyncRunner.runBlocking(new WatchlistRemoveLoader(castViewModel2, postId2.intValue(), null))).booleanValue();
                } else {
                    PrefsViewModel castViewModel3 = postActivity.getPrefsViewModel();
                    Integer postId3 = postActivity.getPostId();
                    Intrinsics.checkNotNull(postId3);
                    castViewModel3.getClass();
                    ((Boolean) AsyncRunner.runBlocking(new WatchlistAddLoader(castViewModel3, postId3.intValue(), null))).booleanValue();
                }
                // Called after either branch so the activity updates its watchlist state to the
                // new membership.
                postActivity.updateWatchlistState(true);
                return;
            case 2:
                int i4 = PostActivity.defaultPage;
                Intrinsics.checkNotNullParameter(postActivity, "this$0");
                PostResponse postResponse = postActivity.post;
                if (postResponse == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("post");
                    throw null;
                }
                String data = postResponse.getShare();
                Intrinsics.checkNotNullParameter(data, "data");
                String string = postActivity.getString(R.string.app_name);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // Fills the placeholders in the post's share text; for example "Watch on
                // %app_name%" becomes "Watch on " followed by the app's name string.
                String shareText = data.replace("%app_name%", string).replace("%app_id%", "YOUR_APP_ID");
                AsyncRunner.handleText(shareText);
                // Hands the text to the system chooser as a plain-text SEND intent, titled with
                // the app name.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", shareText);
                intent.setType("text/plain");
                postActivity.startActivity(Intent.createChooser(intent, postActivity.getString(R.string.app_name)));
                return;
            default:
                int i5 = PostActivity.defaultPage;
                Intrinsics.checkNotNullParameter(postActivity, "this$0");
                PrefsViewModel castViewModel4 = postActivity.getPrefsViewModel();
                castViewModel4.getClass();
                // In demo mode the post's providers are listed instead of playing the post.
                if (((Boolean) AsyncRunner.runBlocking(new IsDemoLoader(castViewModel4, null))).booleanValue()) {
                    PostResponse postResponse2 = postActivity.post;
                    if (postResponse2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("post");
                        throw null;
                    }
                    List<Provider> providers = postResponse2.getProviders();
                    // A null provider list becomes an empty one, so ProvidersActivity always gets
                    // a Providers value.
                    List list = providers == null ? Collections.emptyList() : providers;
                    Providers providers2 = new Providers(list);
                    Intent intent2 = new Intent(postActivity, (Class<?>) ProvidersActivity.class);
                    PostResponse postResponse3 = postActivity.post;
                    if (postResponse3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("post");
                        throw null;
                    }
                    intent2.putExtra("INTENT_TITLE", postResponse3.getTitle());
                    // The providers travel as the serialized form that Helpers.serialize produces,
                    // next to the post title.
                    intent2.putExtra("INTENT_DATA", Helpers.serialize(providers2));
                    postActivity.startActivity(intent2);
                    return;
                }
                PostResponse postResponse4 = postActivity.post;
                if (postResponse4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("post");
                    throw null;
                }
                // Outside demo mode, a post the user may watch is played directly; otherwise the
                // subscribe screen is opened.
                if (postResponse4.getAuthStatus().getCanWatch()) {
                    PostResponse postResponse5 = postActivity.post;
                    if (postResponse5 != null) {
                        Helpers.playPost(postActivity, postResponse5);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("post");
                        throw null;
                    }
                }
                Intent intent3 = new Intent(postActivity, (Class<?>) SubscribeActivity.class);
                // Launching through the result launcher rather than startActivity lets the
                // activity receive SubscribeActivity's result.
                ActivityResultLauncher<Intent> launcher = postActivity.resultLauncher;
                if (launcher != null) {
                    launcher.launch(intent3);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
                    throw null;
                }
        }
    }
}
