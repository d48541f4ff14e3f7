package androidx.lifecycle

/**
 * Stand-in for ProcessLifecycleOwner (lifecycle-process, shrunk name L_2) with the members its
 * delayed-pause runnable reads: G = startedCounter, H = resumedCounter, I = pauseSent, J = stopSent,
 * L = its registry (e = handleLifecycleEvent).
 */
class L_2 : LifecycleOwner {
    @JvmField var G = 0
    @JvmField var H = 0
    @JvmField var I = true
    @JvmField var J = true
    @JvmField val L = Registry(this)

    override fun getLifecycle(): Lifecycle = L

    class Registry(owner: LifecycleOwner) : LifecycleRegistry(owner) {
        fun e(event: Lifecycle.Event) = handleLifecycleEvent(event)
    }
}
