package viewmodels

import app.prefs.StoreHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Reads MESSAGE_SEEN_<id>, which app.prefs.SetMessageSeenAction writes. */
class IsMessageSeenJob(private val store: StoreHolder, private val messageId: String?, continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope) = store.settings.readBoolean("MESSAGE_SEEN_" + messageId)
}

typealias SaveDemoJob = app.prefs.SetIsDemoJob
typealias SaveUserJob = app.prefs.SetUserAction
