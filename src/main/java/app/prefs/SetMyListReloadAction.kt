package app.prefs

import com.onesignal.g1_2
import coroutine.z_2

class SetMyListReloadAction(
    val owner: PrefsManager,
    val reload: Boolean
) : suspend (z_2) -> Unit {
    override suspend fun invoke(scope: z_2){
        try {
            // Stores the flag as given; exceptions are logged, not rethrown.
            owner.getDataStore().writeBoolean("MY_LIST_RELOAD", reload)
        }catch (e: Exception){
            g1_2.s(e, StringBuilder("setMyListReload ## "))
        }
    }
}
