/*
 * Flags an episode as watched by writing true under WATCHED_EPISODE_<showId>_<episodeId>. For show
 * 12 and episode 3, the key is WATCHED_EPISODE_12_3. Errors are logged.
 */
package app.prefs

import app.util.StringJoins
import kotlinx.coroutines.CoroutineScope

class SetWatchedAction(
    val owner: PrefsViewModel,
    val showId: String?,
    val episodeId: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        try {
            owner.getDataStore().writeBoolean("WATCHED_EPISODE_" +
                    showId +
                    "_" +
                    episodeId, true)
        }catch (e: Exception){
            StringJoins.logError(e, StringBuilder("setWatched ## "))
        }
    }
}
