package coroutine

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException

/**
 * Stand-in for kotlinx.coroutines' internal CancellableContinuationImpl (shrunk name h_2) with the
 * members ChildContinuation calls: J = delegate, u = getContinuationCancellationCause, A = isReusable,
 * i = cancel, s = detachChildIfNonReusable.
 */
class h_2<T>(@JvmField val J: Continuation<T>) {
    var parentHandle: DisposableHandle? = null
    private var cancelled = false

    @OptIn(InternalCoroutinesApi::class)
    fun u(parent: Job): Throwable = parent.getCancellationException()

    fun A(): Boolean = (J as? A6.h_2<*>)?.R != null

    fun i(cause: Throwable?): Boolean {
        if (cancelled) return false
        cancelled = true
        J.resumeWith(Result.failure(cause ?: CancellationException("Continuation cancelled")))
        return true
    }

    fun s() {
        if (!A()) {
            parentHandle?.dispose()
            parentHandle = null
        }
    }
}
