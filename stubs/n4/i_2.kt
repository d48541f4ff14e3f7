package n4

import java.util.concurrent.Executor

/**
 * Stand-in for play-services-tasks' Task (shrunk name i_2): f = isComplete, d = getException,
 * e = getResult, a = addOnCompleteListener(Executor, listener).
 */
abstract class i_2<T> {
    abstract fun f(): Boolean

    abstract fun d(): Exception?

    abstract fun e(): T

    abstract fun a(executor: Executor, listener: (i_2<T>) -> Unit): i_2<T>
}
