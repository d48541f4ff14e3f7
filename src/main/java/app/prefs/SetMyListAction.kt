/*
 * Stores the id list as MyList JSON under MY_LIST, then launches an action that sets the reload
 * flag. A failed write jumps past that launch, so the flag is raised only after a successful save.
 */
package app.prefs

import background.launchInBackground

import com.android.app.models.MyList
import com.google.gson.Gson
import app.util.StringJoins
import kotlinx.coroutines.CoroutineScope

class SetMyListAction(
    val owner: PrefsViewModel,
    val list: List<Int>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        try {
            owner.getDataStore().writeString("MY_LIST", Gson().toJson(MyList(list)))
            // Mark the saved list as needing a reload
            launchInBackground(SetMyListReloadAction(owner, true))
        }catch (e: Exception){
            StringJoins.logError(e, StringBuilder("setMyList ## "))
        }
    }
}
