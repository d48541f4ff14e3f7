/*
 * A job completion handler cancels a suspended CancellableContinuationImpl when its job ends, and
 * invoke forwards to handle. For a reusable continuation, it first settles a race on the
 * dispatched continuation's reusable slot.
 */
package coroutine

class CancelHandler(@JvmField val continuation: CancellableContinuationImpl<*>) : JobNode() {
    override fun invoke(t: Throwable?) {
        handle(t)
    }

    override fun handle(cause: Throwable?) {
        val token = continuation.getContinuationCancellationCause(job())
        if (continuation.isReusable()) {
            val dispatched = continuation.delegate as DispatchedContinuation<*>
            // A claimed reusable continuation keeps the cause for later instead of being cancelled now
            while (true) {
                val updater = DispatchedContinuation.REUSABLE_UPDATER
                val state = updater.get(dispatched)
                // If the slot is claimed, the cause is stored there and cancelling is skipped. A
                // failed CAS retries with the fresh state.
                if (state == DispatchedContinuationKt.REUSABLE_CLAIMED) {
                    if (updater.compareAndSet(dispatched, DispatchedContinuationKt.REUSABLE_CLAIMED, token)) return
                    continue
                }
                // A Throwable already in the slot means a cause was stored earlier, so nothing
                // more is done.
                if (state is Throwable) return
                if (updater.compareAndSet(dispatched, state, null)) break
            }
        }
        continuation.cancel(token)
        // detachChildIfNonReusable() runs only for a non-reusable continuation.
        if (!continuation.isReusable()) continuation.detachChildIfNonReusable()
    }
}
