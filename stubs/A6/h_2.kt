package A6

import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation

/**
 * Stand-in for kotlinx.coroutines' internal DispatchedContinuation (shrunk name h_2): R is its
 * reusable-continuation slot and N the field updater over it.
 */
class h_2<T>(@JvmField val dispatcher: CoroutineDispatcher, @JvmField val continuation: Continuation<T>) :
    Continuation<T> by continuation {
    @Volatile
    @JvmField
    var R: Any? = null

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val N: AtomicReferenceFieldUpdater<h_2<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(h_2::class.java, Any::class.java, "R") as AtomicReferenceFieldUpdater<h_2<*>, Any?>
    }
}
