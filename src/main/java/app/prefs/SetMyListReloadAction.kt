package app.prefs

import com.onesignal.g1_2
import kotlinx.coroutines.CoroutineScope

class SetMyListReloadAction(
    val owner: PrefsManager,
    val reload: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        try {
            // Stores the flag as given; exceptions are logged, not rethrown.
            owner.getDataStore().writeBoolean("MY_LIST_RELOAD", reload)
        }catch (e: Exception){
            g1_2.s(e, StringBuilder("setMyListReload ## "))
        }
    }
}
