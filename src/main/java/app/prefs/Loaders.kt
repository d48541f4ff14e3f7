/*
 * Small suspend function objects over PrefsViewModel's PreferenceStore. The loaders each read one
 * preference key and give a default when it is missing, and the list jobs rewrite MY_LIST through
 * SetMyListAction. Each takes a CoroutineScope argument, so it can be passed as the block to
 * coroutineScope, runBlocking or Jobs.launch. The key strings here must match the ones used where
 * the values are written.
 */
package app.prefs

import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import com.android.app.models.User
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The readers of the keys that the Set* jobs write, and the My List add/remove jobs.

class IsDemoLoader(private val store: PrefsViewModel, continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Boolean {
    /**
     * A missing or unreadable IS_DEMO entry reads as false.
     */
    override suspend fun invoke(scope: CoroutineScope) = store.settings.readBoolean(SetIsDemoJob.IS_DEMO)
}

class UserLoader(private val store: PrefsViewModel, continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> User? {
    override suspend fun invoke(scope: CoroutineScope) = store.getUser()
}

class PositionLoader(private val store: PrefsViewModel, private val key: String?, continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Long {
    /**
     * The position is stored per key: a key of abc reads EXO_POSITION_abc, and a null key reads
     * EXO_POSITION_null. A missing entry gives 0.
     */
    override suspend fun invoke(scope: CoroutineScope) = store.settings.read(longPreferencesKey("EXO_POSITION_" + key)) ?: 0L
}

class LanguageLoader(private val store: PrefsViewModel, continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope) = store.settings.readString("EXO_LANGUAGE")
}

class ResizeModeLoader(private val store: PrefsViewModel, continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Int {
    /**
     * A missing resize mode gives 0.
     */
    override suspend fun invoke(scope: CoroutineScope) = store.settings.read(intPreferencesKey("EXO_RESIZE_MODE")) ?: 0
}

class WatchedEpisodeLoader(private val store: PrefsViewModel, private val showId: String?, private val episodeId: String?, continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Boolean {
    /**
     * For example, showId 12 and episodeId 3 read WATCHED_EPISODE_12_3. A missing entry gives
     * false through readBoolean.
     */
    override suspend fun invoke(scope: CoroutineScope) = store.settings.readBoolean("WATCHED_EPISODE_" + showId + "_" + episodeId)
}

/** Adds the id to MY_LIST (through SetMyListAction, which also flags the list for reload); gives true. */
open class AddToListJob(private val store: PrefsViewModel, private val id: Int, continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // Filtering first and appending after moves an id that is already present to the end
        // instead of storing it twice: [4, 7, 9] plus 7 becomes [4, 9, 7].
        SetMyListAction(store, store.getMyList().filter { it != id } + id)(scope)
        // Gives true, the id's new in-list state.
        return true
    }
}

/** Removes the id from MY_LIST; gives false. */
open class RemoveFromListJob(private val store: PrefsViewModel, private val id: Int, continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // An id that is not in the list leaves the list unchanged, but it is still written again
        // through SetMyListAction.
        SetMyListAction(store, store.getMyList().filter { it != id })(scope)
        return false
    }
}

/**
 * Subclasses that keep the add and remove behaviour unchanged.
 */
class WatchlistAddLoader(store: PrefsViewModel, id: Int, continuation: Continuation<*>? = null) : AddToListJob(store, id, continuation)
class WatchlistRemoveLoader(store: PrefsViewModel, id: Int, continuation: Continuation<*>? = null) : RemoveFromListJob(store, id, continuation)
