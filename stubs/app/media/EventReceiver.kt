package app.media

/** Stand-in for media3's DrmSessionEventListener (onDrmSessionAcquired). */
fun interface EventReceiver {
    fun onEvent(windowIndex: Int, key: Any?, state: Int)
}
