/*
 * Reads the stored episodes-order flag as a suspend function that can be launched in a coroutine
 * scope. Any exception is logged with an isEpisodesReversed prefix and reported as false.
 */
package app.prefs

import app.util.StringJoins
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class IsEpisodesReversedJob(private val store: PrefsViewModel, continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Boolean {
    companion object {
        const val EPISODES_ORDER = "EPISODES_ORDER"
    }

    /**
     * The scope is ignored, so both entry points read the same value.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean = invoke()

    suspend operator fun invoke(): Boolean {
        return try {
            store.settings.readBoolean(EPISODES_ORDER)
        } catch (error: Exception) {
            StringJoins.logError(error, StringBuilder("isEpisodesReversed ## "))
            false
        }
    }
}
