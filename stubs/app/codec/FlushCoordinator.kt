package app.codec

/**
 * Stand-in for media3's AsynchronousMediaCodecCallback flush bookkeeping: pending flush count, shut-down
 * flag, the error recorded on a miscount, and the flush itself.
 */
class FlushCoordinator(private val onFlush: Runnable) {
    @JvmField val lock = Any()
    @JvmField var shutDown = false
    @JvmField var pendingFlushes = 0L
    @JvmField var pendingError: IllegalStateException? = null

    fun flushNow() = onFlush.run()
}
