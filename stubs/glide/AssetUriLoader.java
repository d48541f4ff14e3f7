// Stand-in for Glide's AssetUriLoader, which DispatchingWrapper builds: file:///android_asset/ URIs,
// fetched through Glide's AssetFetcherFactory.
package glide;

import android.content.res.AssetManager;
import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory;

/**
 * Matches asset URIs as Glide does, but fetcher gives a bare fetcher where Glide's buildLoadData
 * adds a LoadData key.
 */
public final class AssetUriLoader implements ModelLoader {
    public final AssetManager assetManager;
    public final AssetFetcherFactory<?> factory;

    public AssetUriLoader(AssetManager assetManager, AssetFetcherFactory<?> factory) {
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

    public DataFetcher<?> fetcher(Uri uri) {
        return factory.buildFetcher(assetManager, uri.toString().substring("file:///android_asset/".length()));
    }
}
