package app.tasks

import android.app.Dialog
import android.content.Context

/** Stand-in for androidx.activity.ComponentDialog: onFallback is its back fallback, Dialog.onBackPressed. */
open class DispatcherOwner(context: Context) : Dialog(context) {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun onFallback(owner: DispatcherOwner) = owner.onBackPressed()
    }
}
