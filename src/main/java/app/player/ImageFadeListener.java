/*
 * Glide request listener that fades an image in once it has loaded. The type chosen at
 * construction picks the host. With 0, target is treated as a PostActivity and its poster image is
 * animated. Any other value treats target as a FeaturedFragment and animates its featured poster.
 * Both branches return false, so Glide's normal handling still applies after a load or a failure.
 */
package app.player;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.android.app.R;
import com.android.app.activities.PostActivity;

import com.android.app.databinding.ActivityPostBinding;
import com.android.app.databinding.FeaturedBinding;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import app.ui.FeaturedFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ImageFadeListener implements RequestListener<Drawable> {
    public final int type;
    public final Object target;

    public ImageFadeListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide go on with its own failure handling, so no fade is started
        // for a failed load.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                // The cast throws ClassCastException if target is not a PostActivity, so type and
                // target must be paired correctly by the caller.
                PostActivity postActivity = (PostActivity) obj;
                Animation loadAnimation = AnimationUtils.loadAnimation(postActivity, R.anim.abc_fade_in);
                ActivityPostBinding postBinding = postActivity.binding;
                if (postBinding != null) {
                    postBinding.posterImage.startAnimation(loadAnimation);
                    // Returning false lets Glide still place the drawable on its target; the fade
                    // only runs alongside it.
                    return false;
                } else {
                    // A null binding means the activity's view binding has not been assigned yet;
                    // this throws instead of animating.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                FeaturedFragment featuredFragment = (FeaturedFragment) obj;
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the load completes.
                Animation loadAnimation2 = AnimationUtils.loadAnimation(featuredFragment.requireContext(), R.anim.abc_fade_in);
                FeaturedBinding featuredBinding = featuredFragment.binding;
                if (featuredBinding != null) {
                    featuredBinding.featuredPoster.startAnimation(loadAnimation2);
                    return false;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
