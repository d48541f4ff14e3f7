// Stand-in for Glide's UriLoader, which DispatchingWrapper builds: local content, file and resource
// URIs, fetched through Glide's LocalUriFetcherFactory.
package glide;

import android.net.Uri;

import com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory;

public final class UriLoader implements ModelLoader {
    public final LocalUriFetcherFactory<?> factory;

    public UriLoader(LocalUriFetcherFactory<?> factory) {
        this.factory = factory;
    }

    @Override
    public boolean handles(Object model) {
        if (!(model instanceof Uri)) {
            return false;
        }
        String scheme = ((Uri) model).getScheme();
        return "file".equals(scheme) || "content".equals(scheme) || "android.resource".equals(scheme);
    }
}
