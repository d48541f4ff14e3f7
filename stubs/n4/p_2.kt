package n4

import java.util.concurrent.Executor

/**
 * Stand-in for play-services-tasks' task implementation (shrunk name p_2, TaskCompletionSource's task):
 * completes once with a result, an exception or a cancellation (d = isCanceled) and then tells its listeners.
 */
class p_2<T> : i_2<T>() {
    private val lock = Any()
    private var complete = false
    private var result: T? = null
    private var exception: Exception? = null
    private val listeners = ArrayList<Pair<Executor, (i_2<T>) -> Unit>>()

    @Volatile
    @JvmField
    var d = false

    override fun f() = synchronized(lock) { complete }

    override fun d(): Exception? = synchronized(lock) { exception }

    @Suppress("UNCHECKED_CAST")
    override fun e(): T = synchronized(lock) {
        check(complete) { "Task is not yet complete" }
        exception?.let { throw RuntimeException(it) }
        result as T
    }

    override fun a(executor: Executor, listener: (i_2<T>) -> Unit): i_2<T> {
        val now = synchronized(lock) {
            if (!complete) listeners.add(executor to listener)
            complete
        }
        if (now) executor.execute { listener(this) }
        return this
    }

    fun setResult(value: T) = finish { result = value }

    fun setException(error: Exception) = finish { exception = error }

    fun cancel() = finish { d = true }

    private fun finish(record: () -> Unit): Boolean {
        val waiting = synchronized(lock) {
            if (complete) return false
            record()
            complete = true
            ArrayList(listeners).also { listeners.clear() }
        }
        for ((executor, listener) in waiting) executor.execute { listener(this) }
        return true
    }
}
