/*
 * Persists the chosen language under the EXO_LANGUAGE key through the owner's data store, logging
 * any exception rather than propagating it.
 */
package app.prefs

import app.util.StringJoins
import kotlinx.coroutines.CoroutineScope

class SetLanguageAction(
    val owner: PrefsViewModel,
    val language: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        try {
            owner.getDataStore().writeString("EXO_LANGUAGE", language)
        }catch (e: Exception){
            StringJoins.logError(e, StringBuilder("setLanguage ## "))
        }
    }
}
