// Stand-in for Glide's DecodeJob (constructor: disk cache provider and pool), which DispatchingWrapper
// builds.
package glide;

import androidx.core.util.Pools.Pool;

import common.Dependency;

public final class DecodeJob {
    public final Dependency diskCacheProvider;
    public final Pool pool;

    public DecodeJob(Dependency diskCacheProvider, Pool pool) {
        this.diskCacheProvider = diskCacheProvider;
        this.pool = pool;
    }
}
