package app.prefs

import com.onesignal.g1_2
import coroutine.z_2

class SetWatchedAction(
    val owner: PrefsManager,
    val showId: String?,
    val episodeId: String?
) : suspend (z_2) -> Unit {
    override suspend fun invoke(scope: z_2){
        try {
            // Both ids form the key, e.g. show "7", episode "3" give WATCHED_EPISODE_7_3; nulls
            // appear as null.
            owner.getDataStore().writeBoolean("WATCHED_EPISODE_" +
                    showId +
                    "_" +
                    episodeId, true)
        }catch (e: Exception){
            g1_2.s(e, StringBuilder("setWatched ## "))
        }
    }
}
