package app.prefs

import com.onesignal.g1_2

class SetIsDemoJob(private val store: StoreHolder, private val enabled: Boolean) {
    companion object {
        const val IS_DEMO = "IS_DEMO"
    }

    suspend operator fun invoke() {
        try {
            store.settings.writeBoolean(IS_DEMO, enabled)
        } catch (error: Exception) {
            g1_2.s(error, StringBuilder("setIsDemo ## "))
        }
    }
}
