package androidx.lifecycle

/**
 * Stand-in for lifecycle-process's ProcessLifecycleOwner (not served) with the members its delayed-pause
 * runnable reads, private in the library: the started and resumed counters, the pause and stop flags and
 * its registry.
 */
class ProcessLifecycleOwner : LifecycleOwner {
    @JvmField var startedCounter = 0
    @JvmField var resumedCounter = 0
    @JvmField var pauseSent = true
    @JvmField var stopSent = true
    @JvmField val registry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle = registry
}
