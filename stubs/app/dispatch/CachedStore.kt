package app.dispatch

import java.io.Closeable

/**
 * Stand-in for androidx.datastore.core.DataStoreImpl (datastore 1.1) as its write actor's completion
 * sees it: cache = inMemoryCache, connection = the lazily opened storage connection.
 */
class CachedStore(openConnection: () -> Closeable) {
    val cache = Cache()
    val connection: Lazy<Closeable> = lazy(openConnection)

    class Cache {
        @Volatile
        var state: Any? = null

        fun update(newState: Any) {
            state = newState
        }
    }
}
