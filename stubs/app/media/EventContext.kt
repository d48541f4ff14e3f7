package app.media

/** Stand-in for media3's DrmSessionEventListener.EventDispatcher: the window index and period an event is about. */
class EventContext(@JvmField val index: Int, @JvmField val key: Any?)
