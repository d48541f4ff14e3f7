// Stand-in (see issue 9) for Glide's DecodeJob (constructor: disk cache provider and pool) under the renamed
// name that DispatchingWrapper builds.
package engine;

import common.Dependency;

import memory.Pool;

public final class PooledJob {
    public final Dependency diskCacheProvider;
    public final Pool pool;

    public PooledJob(Dependency diskCacheProvider, Pool pool) {
        this.diskCacheProvider = diskCacheProvider;
        this.pool = pool;
    }
}
