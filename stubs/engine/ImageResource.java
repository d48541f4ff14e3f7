package engine;

import com.bumptech.glide.load.engine.Resource;

/** Stand-in for Glide's engine Resource under the name the shrunk code uses. */
public interface ImageResource extends Resource<Object> {
}
