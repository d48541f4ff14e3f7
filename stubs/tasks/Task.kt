package tasks

import java.util.concurrent.Executor

/**
 * Stand-in for play-services-tasks' Task with the members that awaitTask calls, beside
 * CompletionSourceTask, whose cancel flag the served library keeps private.
 */
abstract class Task<T> {
    abstract fun isComplete(): Boolean

    abstract fun getException(): Exception?

    abstract fun getResult(): T

    abstract fun addOnCompleteListener(executor: Executor, listener: (Task<T>) -> Unit): Task<T>
}
