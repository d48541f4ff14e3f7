package app.transform;

import com.bumptech.glide.f_2;

import engine.ImageResource;

import java.security.MessageDigest;

import transformation.ResourceTransformation;

/** Transformation that hands the resource back unchanged. */
public final class IdentityTransformation implements ResourceTransformation {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    /**
     * Adds nothing to the cache key because the output always equals the input.
     */
    @Override final public void updateDiskCacheKey(MessageDigest messageDigest) {}

    @Override
    final public ImageResource transform(
        f_2 context, ImageResource resource, int outWidth, int outHeight) {
        return resource;
    }
}
