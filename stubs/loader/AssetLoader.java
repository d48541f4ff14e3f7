// Stand-in (see issue 9) for Glide's AssetUriLoader under the renamed name that DispatchingWrapper builds:
// file:///android_asset/ URIs.
package loader;

import android.content.res.AssetManager;
import android.net.Uri;

public final class AssetLoader implements ModelLoader {
    public final AssetManager assetManager;
    public final AssetFetcherFactory factory;

    public AssetLoader(AssetManager assetManager, AssetFetcherFactory factory) {
        this.assetManager = assetManager;
        this.factory = factory;
    }

    @Override
    public boolean handles(Object model) {
        if (!(model instanceof Uri)) {
            return false;
        }
        Uri uri = (Uri) model;
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }

    public com.bumptech.glide.load.data.k_2 fetcher(Uri uri) {
        return factory.buildAssetFetcher(assetManager, uri.toString().substring("file:///android_asset/".length()));
    }
}
