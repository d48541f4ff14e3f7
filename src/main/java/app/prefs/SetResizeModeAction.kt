/*
 * Stores the resize mode as an Int preference under EXO_RESIZE_MODE by editing the preferences
 * DataStore directly. The edit block runs as one atomic update, and exceptions are only logged.
 */
package app.prefs

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey

import app.util.StringJoins
import kotlinx.coroutines.CoroutineScope

class SetResizeModeAction(
    val owner: PrefsViewModel,
    val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        try {
            val store = owner.getDataStore()
            val preferenceKey = intPreferencesKey("EXO_RESIZE_MODE")
            store.context.preferencesStore.edit { it[preferenceKey] = mode }
        }catch (e: Exception){
            StringJoins.logError(e, StringBuilder("setResizeMode ## "))
        }
    }
}
