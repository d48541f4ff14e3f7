/*
 * Shared through one static instance, so callers need not allocate their own.
 */
package app.transform;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/** Transformation that hands the resource back unchanged. */
public final class IdentityTransformation implements Transformation<Object> {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    /**
     * Writing nothing to the digest leaves cache keys as they would be without this
     * transformation.
     */
    @Override final public void updateDiskCacheKey(MessageDigest messageDigest) {}

    @Override
    final public Resource<Object> transform(
        Context context, Resource<Object> resource, int outWidth, int outHeight) {
        // The target width and height are ignored, and the same resource object is returned.
        return resource;
    }
}
