/*
 * This stub resumes straight into the wrapped continuation without dispatching, unlike
 * kotlinx.coroutines, which uses the dispatcher.
 */
package coroutine

import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation

/**
 * Stand-in for kotlinx.coroutines' internal DispatchedContinuation: its reusable-continuation slot
 * and the field updater over it.
 */
class DispatchedContinuation<T>(@JvmField val dispatcher: CoroutineDispatcher, @JvmField val continuation: Continuation<T>) :
    Continuation<T> by continuation {
    @Volatile
    @JvmField
    var reusableCancellableContinuation: Any? = null

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val REUSABLE_UPDATER: AtomicReferenceFieldUpdater<DispatchedContinuation<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(
                DispatchedContinuation::class.java, Any::class.java, "reusableCancellableContinuation"
            ) as AtomicReferenceFieldUpdater<DispatchedContinuation<*>, Any?>
    }
}
