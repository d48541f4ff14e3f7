package F3

import kotlinx.coroutines.CancellableContinuation
import n4.i_2
import n4.p_2
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Stand-in for the completion listener of kotlinx-coroutines-play-services' Task.await (shrunk name
 * j_2; kind 1): resumes the waiting coroutine with the task's outcome.
 */
class j_2(private val kind: Int, private val continuation: CancellableContinuation<*>) : (i_2<*>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(task: i_2<*>) {
        val exception = task.d()
        val waiting = continuation as CancellableContinuation<Any?>
        when {
            exception != null -> waiting.resumeWithException(exception)
            task is p_2<*> && task.d -> waiting.cancel()
            else -> waiting.resume(task.e())
        }
    }
}
