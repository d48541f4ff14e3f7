/*
 * These function objects narrow a coroutine context element to a dispatcher type and yield null
 * when it is not one.
 */
package coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.CoroutineDispatcher

class InstanceFilter(val kind: Int) : Function1<Any?, Any?> {
    companion object {
        @JvmField
        val ZERO = InstanceFilter(0)

        @JvmField
        val ONE = InstanceFilter(1)
    }

    /**
     * Returns the argument if it is CoroutineDispatcher (kind 0) or ExecutorCoroutineDispatcher, else null.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        // Any kind other than 0 takes the executor branch. A non-null argument that is not a
        // context element throws ClassCastException at the first cast.
        0 -> (arg as CoroutineContext.Element?) as? CoroutineDispatcher
        else -> (arg as CoroutineContext.Element?) as? ExecutorCoroutineDispatcher
    }
}
