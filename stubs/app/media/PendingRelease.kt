package app.media

/** Stand-in for media3 DefaultDrmSessionManager's PreacquiredSessionReference: released once, then leaves its tracker. */
class PendingRelease(@JvmField val tracker: Tracker, @JvmField val item: Any?, @JvmField val listener: Listener?) {
    @JvmField var released = false

    fun interface Listener {
        fun onReleased(item: Any?)
    }

    /** The set of references still waiting for release. */
    class Tracker {
        @JvmField val pendingReleases = LinkedHashSet<PendingRelease>()
    }
}
