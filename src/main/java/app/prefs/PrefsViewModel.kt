/*
 * Keeps the app's preferences in one DataStore named settings and wraps them for the screens.
 * PreferenceStore reads and writes single keys, and PrefsViewModel adds typed values stored as
 * JSON strings: the user under AUTH_USER and the list under MY_LIST. Its non-suspend methods call
 * runBlocking, so they block the calling thread until DataStore answers, while the suspend ones
 * must be called from a coroutine. Writes go through the Set* and Reset* objects, which receive
 * this view model as their store.
 */
package app.prefs

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.ViewModel
import com.android.app.models.MyList
import com.android.app.models.User
import com.google.gson.Gson
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** The app's one preferences file (DataStore Preferences). */
val Context.preferencesStore by preferencesDataStore(name = "settings")

/** Reads and writes single preference keys; a failed read gives null. */
class PreferenceStore(val context: Context) {
    // Takes only the first snapshot of the data flow, so it waits for one read and does not keep
    // watching. Any exception is logged with its message and becomes null, the same result as a
    // missing key.
    suspend fun <T> read(key: Preferences.Key<T>): T? =
        try { context.preferencesStore.data.first()[key] } catch (e: Exception) { Log.e("app", "read ## ${e.message}"); null }
    suspend fun readBoolean(key: String) = read(booleanPreferencesKey(key)) ?: false
    suspend fun readString(key: String) = read(stringPreferencesKey(key))
    // Each write is one DataStore edit that replaces only this key.
    suspend fun writeBoolean(key: String, value: Boolean) { context.preferencesStore.edit { it[booleanPreferencesKey(key)] = value } }
    suspend fun writeString(key: String, value: String) { context.preferencesStore.edit { it[stringPreferencesKey(key)] = value } }
}

/** The preferences holder. */
class PrefsViewModel(context: Context) : ViewModel() {
    val settings = PreferenceStore(context)
    fun getDataStore() = settings
    /**
     * Kept only in memory: it starts as false in each new view model and is never written to the
     * store.
     */
    private var castAvailable = false
    fun setCastAvailable(available: Boolean) { castAvailable = available }
    fun isCastAvailable() = castAvailable

    /**
     * The user is stored as one JSON string under AUTH_USER and parsed with Gson on every call.
     */
    suspend fun getUser(): User? = Gson().fromJson(settings.readString("AUTH_USER") ?: "", User::class.java)
    /**
     * Blocks the calling thread until the read finishes.
     */
    fun getCurrentUser() = runBlocking { getUser() }
    suspend fun saveUser(user: User) = coroutineScope(SetUserAction(this, user))
    suspend fun clearUser() = coroutineScope(ResetUserJob(this))

    /**
     * MY_LIST holds a MyList as JSON. If it parses to null, the ?.ids chain falls back to an empty
     * list.
     */
    suspend fun getMyList(): List<Int> = Gson().fromJson(settings.readString("MY_LIST") ?: "", MyList::class.java)?.ids ?: listOf()
    fun myList() = runBlocking { getMyList() }
    /**
     * Reads and parses the whole list from storage on each call.
     */
    fun isInList(id: Int) = id in myList()
    fun isMyListReload() = runBlocking(block = IsMyListReloadJob(this))
    fun setMyListReload(reload: Boolean) = runBlocking(block = SetMyListReloadAction(this, reload))

    /**
     * Runs LanguageLoader inside a new coroutineScope. It gives null when EXO_LANGUAGE has never
     * been set.
     */
    suspend fun subtitleLanguage() = coroutineScope(LanguageLoader(this))
    fun setSubtitleLanguage(language: String) = runBlocking(block = SetLanguageAction(this, language))
    fun setResizeMode(mode: Int) = runBlocking(block = SetResizeModeAction(this, mode))
    /**
     * Blocks until SetWatchedAction returns. WatchedEpisodeLoader reads the same show and episode
     * pair back.
     */
    fun addWatchedEpisode(showId: String, episodeId: String) = runBlocking(block = SetWatchedAction(this, showId, episodeId))
}
