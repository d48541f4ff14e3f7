package app.prefs

import com.onesignal.g1_2

class IsMyListReloadJob(private val store: StoreHolder) {
    companion object {
        const val MY_LIST_RELOAD = "MY_LIST_RELOAD"
    }

    suspend operator fun invoke(): Boolean {
        return try {
            store.settings.readBoolean(MY_LIST_RELOAD)
        } catch (error: Exception) {
            // Any read failure is logged and treated as no reload requested.
            g1_2.s(error, StringBuilder("isMyListReload ## "))
            false
        }
    }
}
