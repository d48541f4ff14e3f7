/*
 * Writes the given reload flag under MY_LIST_RELOAD through the owner's data store.
 * SetMyListAction launches it with true after saving. Failures are only logged.
 */
package app.prefs

import app.util.StringJoins
import kotlinx.coroutines.CoroutineScope

class SetMyListReloadAction(
    val owner: PrefsViewModel,
    val reload: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        try {
            owner.getDataStore().writeBoolean("MY_LIST_RELOAD", reload)
        }catch (e: Exception){
            StringJoins.logError(e, StringBuilder("setMyListReload ## "))
        }
    }
}
