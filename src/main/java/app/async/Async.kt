/*
 * Wraps kotlinx coroutine builders in static methods so Java code can call them.
 * AsyncRunner.runBlocking blocks the calling thread until the block returns, and
 * AsyncRunner.launch starts a job in the scope it is given. Jobs.launch hands a block on to
 * launchInBackground.
 */
package app.async

import android.util.Log
import background.launchInBackground
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

// Coroutine helpers for the Java callers of the job classes (runBlocking, launch, fire-and-forget).

object AsyncRunner {
    @JvmStatic fun <T> runBlocking(block: suspend CoroutineScope.() -> T): T = kotlinx.coroutines.runBlocking(block = block)
    /**
     * A null start falls back to CoroutineStart.DEFAULT, so Java callers may pass null instead of
     * choosing a start mode.
     */
    @JvmStatic fun launch(scope: CoroutineScope, context: CoroutineContext, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int) =
        scope.launch(context, start ?: CoroutineStart.DEFAULT, block)
    @JvmStatic fun handleText(text: String) { Log.d("app", text) }
}

object Jobs {
    @JvmStatic fun launch(block: suspend CoroutineScope.() -> Unit) = launchInBackground(block)
}
