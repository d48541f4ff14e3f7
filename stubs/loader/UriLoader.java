// Stand-in (see issue 9) for Glide's UriLoader under the renamed name that DispatchingWrapper builds: local
// content, file and resource URIs.
package loader;

import android.net.Uri;

public final class UriLoader implements ModelLoader {
    public final UriFetcherFactory factory;

    public UriLoader(UriFetcherFactory factory) {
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
