// kotlinx.coroutines' runBlocking for Java callers (EpisodeAdapter): RunBlocking.run(block) = runBlocking(block = block),
// which Java could call only by catching the InterruptedException that runBlocking declares.
package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

object RunBlocking {
    @JvmStatic fun <T> run(block: suspend CoroutineScope.() -> T): T = runBlocking(block = block)
}
