package L1

import android.os.Handler
import android.os.Looper
import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

/**
 * Stand-in for androidx.paging's AsyncPagingDataDiffer internals (shrunk name k_2) that its
 * load-state dispatch reads: d = inGetItem, j = childLoadStateListeners, l = the main-thread handler,
 * m = the runnable that hands the latest state (H) to the listeners.
 */
class k_2<T : Any> {
    val d = MutableStateFlow(false)
    val j = CopyOnWriteArrayList<(CombinedLoadStates) -> Unit>()
    val l = lazy { Handler(Looper.getMainLooper()) }
    val m = StateRunnable()

    inner class StateRunnable : Runnable {
        @JvmField
        val H = AtomicReference<CombinedLoadStates?>(null)

        override fun run() {
            val state = H.getAndSet(null) ?: return
            for (listener in j) listener(state)
        }
    }
}
