package app.prefs

import com.onesignal.g1_2
import kotlinx.coroutines.CoroutineScope

class SetLanguageAction(
    val owner: PrefsManager,
    val language: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        // Exceptions from the write are logged, not rethrown, so callers never see them.
        try {
            owner.getDataStore().writeString("EXO_LANGUAGE", language)
        }catch (e: Exception){
            g1_2.s(e, StringBuilder("setLanguage ## "))
        }
    }
}
