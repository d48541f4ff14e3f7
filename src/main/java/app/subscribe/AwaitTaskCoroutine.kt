/*
 * Suspends until a Task completes, then returns its result or throws its failure.
 */
package app.subscribe

import tasks.DirectExecutor
import tasks.AwaitCompleteListener
import tasks.Task
import tasks.CompletionSourceTask
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> awaitTask(e: Task<T>): T =
    if (e.isComplete()) {
        e.getException()?.let { throw it }
            ?: if ((e as CompletionSourceTask).canceled) {
                throw CancellationException("Task $e was cancelled normally.")
            } else {
                e.getResult()
            }
    } else {
        // Otherwise the continuation goes to a listener registered on DirectExecutor.
        suspendCancellableCoroutine { coroutinescope ->
            e.addOnCompleteListener(DirectExecutor, AwaitCompleteListener(1, coroutinescope))
        }
    }
