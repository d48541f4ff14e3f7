// Stand-in (see issue 9) for Glide's FileLoader under the renamed name that DispatchingWrapper builds: files,
// opened by its opener.
package caching;

import cache.LoaderCache;

import java.io.File;

import loader.ModelLoader;

public final class CacheBackedLoader implements ModelLoader {
    public final LoaderCache opener;

    public CacheBackedLoader(LoaderCache opener) {
        this.opener = opener;
    }

    @Override
    public boolean handles(Object model) {
        return model instanceof File;
    }
}
