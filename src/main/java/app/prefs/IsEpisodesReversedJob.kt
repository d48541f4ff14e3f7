package app.prefs

import com.onesignal.g1_2

class IsEpisodesReversedJob(private val store: StoreHolder) {
    companion object {
        const val EPISODES_ORDER = "EPISODES_ORDER"
    }

    suspend operator fun invoke(): Boolean {
        // Any read failure is logged and reported as not reversed.
        return try {
            store.settings.readBoolean(EPISODES_ORDER)
        } catch (error: Exception) {
            g1_2.s(error, StringBuilder("isEpisodesReversed ## "))
            false
        }
    }
}
