/*
 * Serves PostActivity as both its pull-to-refresh listener and an activity-result callback. A
 * refresh reloads the post details. A result with code RESULT_OK plays the current post, if one is
 * loaded, and then reloads the details. Any other result code is ignored.
 */
package app.player;

import com.android.app.activities.PostActivity;
import com.android.app.network.responses.PostResponse;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import app.helpers.Helpers;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;
import kotlin.jvm.internal.Intrinsics;

public final class PostResultListener implements ActivityResultCallback, OnRefreshListener {
    public final PostActivity activity;

    public PostResultListener(PostActivity postActivity) {
        this.activity = postActivity;
    }

    @Override // DismissListener
    public final void onRefresh() {
        int i = PostActivity.defaultPage;
        PostActivity postActivity = this.activity;
        Intrinsics.checkNotNullParameter(postActivity, "this$0");
        postActivity.loadPostDetails();
    }

    @Override // ResultCallback
    public final void onActivityResult(Object result) {
        // The raw result is cast to ActivityResult, so this callback only works with a contract
        // that yields one.
        ActivityResult resultData = (ActivityResult) result;
        int i = PostActivity.defaultPage;
        PostActivity postActivity = this.activity;
        Intrinsics.checkNotNullParameter(postActivity, "this$0");
        Intrinsics.checkNotNullParameter(resultData, "result");
        // -1 is Activity.RESULT_OK
        if (resultData.getResultCode() == -1) {
            PostResponse postResponse = postActivity.post;
            // Unlike the click handlers, a missing post is skipped here rather than thrown on, and
            // the details are still reloaded.
            if (postResponse != null) {
                Helpers.playPost(postActivity, postResponse);
            }
            postActivity.loadPostDetails();
        }
    }
}
