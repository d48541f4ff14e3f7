/*
 * Saves a playback position as a Long preference named EXO_POSITION_ plus the key, by editing the
 * preferences DataStore directly instead of using write helpers.
 */
package app.prefs

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey

import app.util.StringJoins
import kotlinx.coroutines.CoroutineScope

class SetPositionAction(
    val owner: PrefsViewModel,
    val key: String?,
    val position: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        try {
            val store = owner.getDataStore()
            // A null key is concatenated as text, giving the name EXO_POSITION_null.
            val preferenceKey = longPreferencesKey("EXO_POSITION_" + key)
            store.context.preferencesStore.edit { it[preferenceKey] = position }
        }catch (e: Exception){
            StringJoins.logError(e, StringBuilder("setPosition ## "))
        }
    }
}
