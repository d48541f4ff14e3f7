package transformation;

import com.bumptech.glide.f_2;
import com.bumptech.glide.load.Key;

import engine.ImageResource;

/**
 * Stand-in for Glide's Transformation under the names the shrunk code uses: a cache Key that turns
 * a resource into another of the requested size.
 */
public interface ResourceTransformation extends Key {
    ImageResource transform(f_2 context, ImageResource resource, int outWidth, int outHeight);
}
