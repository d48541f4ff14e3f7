/*
 * Stores the demo-mode flag under IS_DEMO as a suspend function that can run in a coroutine scope.
 * Any write error is logged with a setIsDemo prefix and not rethrown.
 */
package app.prefs

import app.util.StringJoins
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SetIsDemoJob(private val store: PrefsViewModel, private val enabled: Boolean, continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    companion object {
        const val IS_DEMO = "IS_DEMO"
    }

    /**
     * The scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        try {
            store.settings.writeBoolean(IS_DEMO, enabled)
        } catch (error: Exception) {
            StringJoins.logError(error, StringBuilder("setIsDemo ## "))
        }
    }
}
