/*
 * Overwrites the AUTH_USER setting with an empty string as a suspend function that can run in a
 * coroutine scope. Errors are logged and swallowed, so callers never see a failure.
 */
package app.prefs

import app.util.StringJoins
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ResetUserJob(private val store: PrefsViewModel, continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        try {
            store.settings.writeString("AUTH_USER", "")
        } catch (error: Exception) {
            StringJoins.logError(error, StringBuilder("resetUser ## "))
        }
    }
}
