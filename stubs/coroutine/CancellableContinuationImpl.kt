/*
 * In this stub, cancel fails the delegate at once and runs no cancel handlers, unlike
 * kotlinx.coroutines.
 */
package coroutine

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException

/**
 * Stand-in for kotlinx.coroutines' internal CancellableContinuationImpl with the members
 * CancelHandler calls.
 */
class CancellableContinuationImpl<T>(@JvmField val delegate: Continuation<T>) {
    var parentHandle: DisposableHandle? = null
    private var cancelled = false

    @OptIn(InternalCoroutinesApi::class)
    fun getContinuationCancellationCause(parent: Job): Throwable = parent.getCancellationException()

    fun isReusable(): Boolean = (delegate as? DispatchedContinuation<*>)?.reusableCancellableContinuation != null

    fun cancel(cause: Throwable?): Boolean {
        if (cancelled) return false
        cancelled = true
        delegate.resumeWith(Result.failure(cause ?: CancellationException("Continuation cancelled")))
        return true
    }

    fun detachChildIfNonReusable() {
        if (!isReusable()) {
            parentHandle?.dispose()
            parentHandle = null
        }
    }
}
