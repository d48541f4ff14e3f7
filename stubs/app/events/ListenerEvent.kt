package app.events

/** Stand-in for media3's ListenerSet.Event: something to tell one listener. */
fun interface ListenerEvent {
    fun invoke(listener: Any?)
}
