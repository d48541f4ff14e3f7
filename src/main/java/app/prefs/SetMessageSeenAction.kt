/*
 * Marks one message as seen by writing true under MESSAGE_SEEN_ plus its id. A null id gives the
 * key MESSAGE_SEEN_null. Errors are only logged.
 */
package app.prefs

import app.util.StringJoins
import kotlinx.coroutines.CoroutineScope

class SetMessageSeenAction(
    val owner: PrefsViewModel,
    val messageId: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        try {
            owner.getDataStore().writeBoolean("MESSAGE_SEEN_" + messageId, true)
        }catch (e: Exception){
            StringJoins.logError(e, StringBuilder("setMessageSeen ## "))
        }
    }
}
