/*
 * Gives a suspend block that answers whether a message was already marked seen. With a null
 * messageId the key read is MESSAGE_SEEN_null, because string concatenation writes null as that
 * text.
 */
package viewmodels

import app.prefs.PrefsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Reads MESSAGE_SEEN_<id>, which app.prefs.SetMessageSeenAction writes. */
class IsMessageSeenJob(private val store: PrefsViewModel, private val messageId: String?, continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope) = store.settings.readBoolean("MESSAGE_SEEN_" + messageId)
}
