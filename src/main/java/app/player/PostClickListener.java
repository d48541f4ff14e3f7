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
import com.bumptech.glide.c_2;

import java.util.List;

import app.async.AsyncRunner;
import app.helpers.Helpers;
import app.prefs.IsDemoLoader;
import app.prefs.PrefsViewModel;
import app.prefs.WatchlistAddLoader;
import app.prefs.WatchlistRemoveLoader;
import app.text.StringUtils;
import app.util.EmptyItems;
import app.util.NullChecks;

/**
 * action picks the behaviour: 0 closes the screen, 1 toggles the watchlist, 2 shares, and any
 * other value opens providers, plays or opens subscription.
 */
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
                NullChecks.checkParameterNotNull(postActivity, "this$0");
                postActivity.finish();
                return;
            case 1:
                int i3 = PostActivity.defaultPage;
                NullChecks.checkParameterNotNull(postActivity, "this$0");
                PrefsViewModel castViewModel = postActivity.getCastViewModel();
                Integer postId = postActivity.getPostId();
                // getPostId may return null; this throws before any watchlist read or write
                // happens.
                NullChecks.checkNotNull(postId);
                if (castViewModel.isInWatchlist(postId)) {
                    PrefsViewModel castViewModel2 = postActivity.getCastViewModel();
                    Integer postId2 = postActivity.getPostId();
                    NullChecks.checkNotNull(postId2);
                    castViewModel2.getClass();
                    ((Boolean) AsyncRunner.runBlocking(new WatchlistRemoveLoader(castViewModel2, postId2.intValue(), null))).booleanValue();
                } else {
                    PrefsViewModel castViewModel3 = postActivity.getCastViewModel();
                    Integer postId3 = postActivity.getPostId();
                    NullChecks.checkNotNull(postId3);
                    castViewModel3.getClass();
                    ((Boolean) AsyncRunner.runBlocking(new WatchlistAddLoader(castViewModel3, postId3.intValue(), null))).booleanValue();
                }
                // Runs after either branch, so the watchlist state is refreshed whether the post
                // was added or removed.
                postActivity.updateWatchlistState(true);
                return;
            case 2:
                int i4 = PostActivity.defaultPage;
                NullChecks.checkParameterNotNull(postActivity, "this$0");
                PostResponse postResponse = postActivity.post;
                // post must be loaded before a click; throwUninitialized throws, so the following
                // throw is never reached.
                if (postResponse == null) {
                    NullChecks.throwUninitialized("post");
                    throw null;
                }
                String data = postResponse.getShare();
                NullChecks.checkParameterNotNull(data, "data");
                String string = postActivity.getString(R.string.app_name);
                NullChecks.checkExpressionNotNull(string, "getString(...)");
                // Both placeholders are replaced in turn, e.g. "Watch on %app_name%" with app name
                // "Foo" becomes "Watch on Foo".
                String shareText = StringUtils.replace(StringUtils.replace(data, "%app_name%", string), "%app_id%", "YOUR_APP_ID");
                AsyncRunner.handleText(shareText);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", shareText);
                intent.setType("text/plain");
                postActivity.startActivity(Intent.createChooser(intent, postActivity.getString(R.string.app_name)));
                return;
            default:
                int i5 = PostActivity.defaultPage;
                NullChecks.checkParameterNotNull(postActivity, "this$0");
                PrefsViewModel castViewModel4 = postActivity.getCastViewModel();
                castViewModel4.getClass();
                // In demo mode the provider list is shown, and the playback and subscription
                // checks below are skipped.
                if (((Boolean) AsyncRunner.runBlocking(new IsDemoLoader(castViewModel4, null))).booleanValue()) {
                    PostResponse postResponse2 = postActivity.post;
                    if (postResponse2 == null) {
                        NullChecks.throwUninitialized("post");
                        throw null;
                    }
                    List<Provider> providers = postResponse2.getProviders();
                    // A null provider list becomes an empty one, so Providers is never built from
                    // null.
                    List list = providers == null ? EmptyItems.INSTANCE : providers;
                    Providers providers2 = new Providers(list);
                    Intent intent2 = new Intent(postActivity, (Class<?>) ProvidersActivity.class);
                    PostResponse postResponse3 = postActivity.post;
                    if (postResponse3 == null) {
                        NullChecks.throwUninitialized("post");
                        throw null;
                    }
                    intent2.putExtra("INTENT_TITLE", postResponse3.getTitle());
                    intent2.putExtra("INTENT_DATA", Helpers.serialize(providers2));
                    postActivity.startActivity(intent2);
                    return;
                }
                PostResponse postResponse4 = postActivity.post;
                if (postResponse4 == null) {
                    NullChecks.throwUninitialized("post");
                    throw null;
                }
                // Only a post whose auth status allows watching is played directly; otherwise the
                // subscription screen is opened.
                if (postResponse4.getAuthStatus().getCanWatch()) {
                    PostResponse postResponse5 = postActivity.post;
                    if (postResponse5 != null) {
                        Helpers.playPost(postActivity, postResponse5);
                        return;
                    } else {
                        NullChecks.throwUninitialized("post");
                        throw null;
                    }
                }
                Intent intent3 = new Intent(postActivity, (Class<?>) SubscribeActivity.class);
                // resultLauncher must be set up before this listener can fire, or the click
                // throws.
                c_2 launcher = postActivity.resultLauncher;
                if (launcher != null) {
                    launcher.u(intent3);
                    return;
                } else {
                    NullChecks.throwUninitialized("resultLauncher");
                    throw null;
                }
        }
    }
}
