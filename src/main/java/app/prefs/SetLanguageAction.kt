package app.prefs

import com.onesignal.g1_2
import coroutine.z_2

class SetLanguageAction(
    val owner: PrefsManager,
    val language: String
) : suspend (z_2) -> Unit {
    override suspend fun invoke(scope: z_2){
        // Exceptions from the write are logged, not rethrown, so callers never see them.
        try {
            owner.getDataStore().writeString("EXO_LANGUAGE", language)
        }catch (e: Exception){
            g1_2.s(e, StringBuilder("setLanguage ## "))
        }
    }
}
