package app.events

/** Stand-in for media3's ListenerSet.ListenerHolder: the subscriber, its event flags and state. */
class ListenerEntry(@JvmField val subscriber: Any?) {
    @JvmField var released = false
    @JvmField var pendingFinish = false
    @JvmField val flags = LinkedHashSet<Int>()
}
