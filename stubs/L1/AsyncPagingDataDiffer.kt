package L1

import android.os.Handler
import android.os.Looper
import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

/**
 * Stand-in for the private members of androidx.paging's AsyncPagingDataDiffer that its load-state
 * dispatch reads: the main-thread handler and the runnable that hands the latest state to the listeners.
 */
class AsyncPagingDataDiffer<T : Any> {
    val inGetItem = MutableStateFlow(false)
    val childLoadStateListeners = CopyOnWriteArrayList<(CombinedLoadStates) -> Unit>()
    val loadStateListenerHandler = lazy { Handler(Looper.getMainLooper()) }
    val loadStateListenerRunnable = StateRunnable()

    inner class StateRunnable : Runnable {
        @JvmField
        val loadState = AtomicReference<CombinedLoadStates?>(null)

        override fun run() {
            val state = loadState.getAndSet(null) ?: return
            for (listener in childLoadStateListeners) listener(state)
        }
    }
}
