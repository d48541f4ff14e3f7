/*
 * Records one completion (result, exception or cancellation) under a lock, then hands itself to
 * each queued or late listener on that listener's executor.
 */
package tasks

import java.util.concurrent.Executor

/**
 * Stand-in for play-services-tasks' task implementation (TaskCompletionSource's task): completes once
 * with a result, an exception or a cancellation and then tells its listeners.
 */
class CompletionSourceTask<T> : Task<T>() {
    private val lock = Any()
    private var complete = false
    private var result: T? = null
    private var exception: Exception? = null
    private val listeners = ArrayList<Pair<Executor, (Task<T>) -> Unit>>()

    @Volatile
    @JvmField
    var canceled = false

    override fun isComplete() = synchronized(lock) { complete }

    override fun getException(): Exception? = synchronized(lock) { exception }

    @Suppress("UNCHECKED_CAST")
    override fun getResult(): T = synchronized(lock) {
        check(complete) { "Task is not yet complete" }
        // A canceled task returns null here, unlike play-services-tasks, which throws
        // CancellationException.
        exception?.let { throw RuntimeException(it) }
        result as T
    }

    override fun addOnCompleteListener(executor: Executor, listener: (Task<T>) -> Unit): Task<T> {
        val now = synchronized(lock) {
            if (!complete) listeners.add(executor to listener)
            complete
        }
        if (now) executor.execute { listener(this) }
        return this
    }

    fun setResult(value: T) = finish { result = value }

    fun setException(error: Exception) = finish { exception = error }

    fun cancel() = finish { canceled = true }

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
