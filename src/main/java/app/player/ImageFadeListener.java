package app.player;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.android.app.R;
import com.android.app.activities.PostActivity;

import app.databinding.ActivityPostBinding;
import app.databinding.FeaturedBinding;
import app.imageload.ImageReadyListener;
import app.loading.LoadSource;
import app.ui.FeaturedFragment;
import app.util.NullChecks;

/**
 * type 0 expects a PostActivity as target and any other type a FeaturedFragment; a mismatched
 * target throws ClassCastException on the cast.
 */
public final class ImageFadeListener implements ImageReadyListener {
    public final int type;
    public final Object target;

    public ImageFadeListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Fades the matching image in once it is ready; model and dataSource must be non-null, and
     * drawable is never checked.
     */
    public final void onResourceReady(Drawable drawable, Object model, LoadSource dataSource) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                NullChecks.checkParameterNotNull(model, "model");
                NullChecks.checkParameterNotNull(dataSource, "dataSource");
                PostActivity postActivity = (PostActivity) obj;
                Animation loadAnimation = AnimationUtils.loadAnimation(postActivity, R.anim.abc_fade_in);
                ActivityPostBinding postBinding = postActivity.binding;
                // binding must be inflated before the image finishes loading, or this throws.
                if (postBinding != null) {
                    postBinding.posterImage.startAnimation(loadAnimation);
                    return;
                } else {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
            default:
                NullChecks.checkParameterNotNull(model, "model");
                NullChecks.checkParameterNotNull(dataSource, "dataSource");
                FeaturedFragment featuredFragment = (FeaturedFragment) obj;
                Animation loadAnimation2 = AnimationUtils.loadAnimation(featuredFragment.R(), R.anim.abc_fade_in);
                FeaturedBinding featuredBinding = featuredFragment.binding;
                if (featuredBinding != null) {
                    featuredBinding.featuredImage.startAnimation(loadAnimation2);
                    return;
                } else {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
        }
    }
}
