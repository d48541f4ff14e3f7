package app.loader

/** Stand-in for an unidentified library counter of running operations that reports when it reaches idle. */
class LoadCounter(val idleCallback: IdleCallback) {
    var activeCount = 0

    fun interface IdleCallback {
        fun onIdle()
    }
}
