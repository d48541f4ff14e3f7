package tasks

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Stand-in for the completion listener of kotlinx-coroutines-play-services' Task.await (kind 1):
 * resumes the waiting coroutine with the task's outcome.
 */
class AwaitCompleteListener(private val kind: Int, private val continuation: CancellableContinuation<*>) : (Task<*>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(task: Task<*>) {
        val exception = task.getException()
        val waiting = continuation as CancellableContinuation<Any?>
        when {
            exception != null -> waiting.resumeWithException(exception)
            task is CompletionSourceTask<*> && task.canceled -> waiting.cancel()
            else -> waiting.resume(task.getResult())
        }
    }
}
