// Stand-in (see issue 9) for Glide's DataUrlLoader under the renamed name that DispatchingWrapper builds:
// "data:" URLs, decoded by its opener.
package loader;

import cache.LoaderCache;

public final class CachedLoader implements ModelLoader {
    public final int kind;
    public final LoaderCache opener;

    public CachedLoader(int kind, LoaderCache opener) {
        this.kind = kind;
        this.opener = opener;
    }

    @Override
    public boolean handles(Object model) {
        return model != null && model.toString().startsWith("data:image");
    }
}
