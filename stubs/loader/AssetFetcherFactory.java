// Stand-in (see issue 9) for Glide's AssetUriLoader.AssetFetcherFactory under the renamed name that
// DispatchingWrapper implements.
package loader;

import android.content.res.AssetManager;

public interface AssetFetcherFactory {
    com.bumptech.glide.load.data.k_2 buildAssetFetcher(AssetManager assetManager, String path);
}
