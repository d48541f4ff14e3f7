/*
 * Reads the stored my-list reload flag as a suspend function that can run in a coroutine scope. A
 * failed read is logged with an isMyListReload prefix and returns false.
 */
package app.prefs

import app.util.StringJoins
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class IsMyListReloadJob(private val store: PrefsViewModel, continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Boolean {
    companion object {
        const val MY_LIST_RELOAD = "MY_LIST_RELOAD"
    }

    /**
     * The scope is unused and simply delegates to the plain invoke.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean = invoke()

    suspend operator fun invoke(): Boolean {
        return try {
            store.settings.readBoolean(MY_LIST_RELOAD)
        } catch (error: Exception) {
            StringJoins.logError(error, StringBuilder("isMyListReload ## "))
            false
        }
    }
}
