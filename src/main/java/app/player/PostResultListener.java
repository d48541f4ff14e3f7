package app.player;

import com.android.app.activities.PostActivity;
import com.android.app.network.responses.PostResponse;

import app.dialogs.DismissListener;
import app.helpers.Helpers;
import app.result.ResultCallback;
import app.result.ResultData;
import app.util.NullChecks;

/**
 * Serves PostActivity both as a result callback and as a dismiss listener; both paths end by
 * reloading the post details.
 */
public final class PostResultListener implements ResultCallback, DismissListener {
    public final PostActivity activity;

    public PostResultListener(PostActivity postActivity) {
        this.activity = postActivity;
    }

    @Override // DismissListener
    public final void dismissed() {
        int i = PostActivity.defaultPage;
        PostActivity postActivity = this.activity;
        NullChecks.checkParameterNotNull(postActivity, "this$0");
        postActivity.loadPostDetails();
    }

    @Override // ResultCallback
    public final void onActivityResult(Object result) {
        ResultData resultData = (ResultData) result;
        int i = PostActivity.defaultPage;
        PostActivity postActivity = this.activity;
        NullChecks.checkParameterNotNull(postActivity, "this$0");
        NullChecks.checkParameterNotNull(resultData, "result");
        // -1 is Activity.RESULT_OK
        if (resultData.resultCode == -1) {
            // The post may not be loaded yet; then playback is skipped, but the details are still
            // reloaded.
            PostResponse postResponse = postActivity.post;
            if (postResponse != null) {
                Helpers.playPost(postActivity, postResponse);
            }
            postActivity.loadPostDetails();
        }
    }
}
