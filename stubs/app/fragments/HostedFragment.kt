package app.fragments

import android.os.Bundle

/**
 * Stand-in for androidx.fragment's Fragment internals that restore the child fragment manager's
 * state (mChildFragmentManager.restoreSaveState(mSavedFragmentState)).
 */
class HostedFragment {
    val childManager = ChildManager()
    var savedBundle: Bundle? = null

    class ChildManager {
        val savedState = SavedState()
    }

    class SavedState {
        var restored: Bundle? = null
            private set

        fun restore(state: Bundle?) {
            if (state != null) restored = Bundle(state)
        }
    }
}
