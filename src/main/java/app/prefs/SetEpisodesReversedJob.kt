package app.prefs

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SetEpisodesReversedJob(private val store: StoreHolder, private val enabled: Boolean, continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    companion object {
        /**
         * Must match IsEpisodesReversedJob's key, or the saved order is never read back.
         */
        const val EPISODES_ORDER = "EPISODES_ORDER"
    }

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            store.settings.writeBoolean(EPISODES_ORDER, enabled)
        } catch (error: Exception) {
            Log.e("app", "setEpisodesReversed ## ${error.message}")
        }
    }
}
