// Stand-in for kotlinx.coroutines' runBlocking under the shrunk name the app's code calls it by:
// G0.X_2.D(block) = runBlocking(block = block).
package G0

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

object X_2 {
    @JvmStatic fun <T> D(block: suspend CoroutineScope.() -> T): T = runBlocking(block = block)
}
