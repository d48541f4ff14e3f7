package app.tasks

import androidx.activity.OnBackPressedDispatcher

/**
 * Stand-in for OnBackPressedDispatcher as activity 1.6+ shapes it (the served 1.2.4 class is final
 * and has no updateEnabledCallbacks): wraps the served dispatcher and keeps whether a callback is enabled.
 */
class CallbackHost(fallbackOnBackPressed: Runnable) {
    val dispatcher = OnBackPressedDispatcher(fallbackOnBackPressed)
    var hasEnabledCallbacks = false
        private set

    fun updateEnabledCallbacks() {
        hasEnabledCallbacks = dispatcher.hasEnabledCallbacks()
    }
}
