// Stand-in: kotlinx.coroutines.Dispatchers under the renamed name the screens use; background = IO.
package coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherProvider {
    @JvmField val background: CoroutineDispatcher = Dispatchers.IO
}
