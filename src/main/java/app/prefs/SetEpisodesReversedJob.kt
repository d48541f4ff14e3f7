package app.prefs

import com.onesignal.g1_2

class SetEpisodesReversedJob(private val store: StoreHolder, private val enabled: Boolean) {
    companion object {
        /**
         * Must match IsEpisodesReversedJob's key, or the saved order is never read back.
         */
        const val EPISODES_ORDER = "EPISODES_ORDER"
    }

    suspend operator fun invoke() {
        try {
            store.settings.writeBoolean(EPISODES_ORDER, enabled)
        } catch (error: Exception) {
            g1_2.s(error, StringBuilder("setEpisodesReversed ## "))
        }
    }
}
