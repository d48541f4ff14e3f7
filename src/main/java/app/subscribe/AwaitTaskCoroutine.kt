package app.subscribe

import D6.a_2
import F3.j_2
import n4.i_2
import n4.p_2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> awaitTask(e: i_2<T>): T =
    if (e.f()) {
        // A stored failure is rethrown before cancellation is checked.
        e.d()?.let { throw it }
            ?: if ((e as p_2).d) {
                throw CancellationException("Task $e was cancelled normally.")
            } else {
                e.e()
            }
    } else {
        suspendCancellableCoroutine { coroutinescope ->
            e.a(a_2.G, j_2(1, coroutinescope))
        }
    }
