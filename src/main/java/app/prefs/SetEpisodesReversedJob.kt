/*
 * Stores the given episodes-order flag as a suspend function that can run in a coroutine scope.
 * Write failures are logged with a setEpisodesReversed prefix and not rethrown.
 */
package app.prefs

import app.util.StringJoins
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SetEpisodesReversedJob(private val store: PrefsViewModel, private val enabled: Boolean, continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    companion object {
        const val EPISODES_ORDER = "EPISODES_ORDER"
    }

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        try {
            // The key must match the one IsEpisodesReversedJob reads, because each class declares
            // its own copy.
            store.settings.writeBoolean(EPISODES_ORDER, enabled)
        } catch (error: Exception) {
            StringJoins.logError(error, StringBuilder("setEpisodesReversed ## "))
        }
    }
}
