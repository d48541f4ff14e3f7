// Stand-in (see issue 9) for Glide's StreamAssetPathFetcher under the renamed name that DispatchingWrapper builds.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public final class k_2 extends e_2 {
    public final AssetManager assetManager;
    public final String path;
    public final int kind;

    public k_2(AssetManager assetManager, String path, int kind) {
        this.assetManager = assetManager;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public InputStream open() throws IOException {
        return assetManager.open(path);
    }
}
