package app.ui

import com.android.app.R
import app.async.Jobs
import app.prefs.SetPositionAction
import com.android.app.activities.HomeActivity
import com.android.app.activities.PlayerActivity

/**
 * Work posted to the UI thread by TimerTaskHandler. Kind 15, shortly after HomeActivity starts:
 * selects the home tab, so only it is shown.
 */
class UiTask(
    private val kind: Int,
    private val target: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            15 -> (target as HomeActivity).binding.navigation.selectedItemId = R.id.menu_home
            // Kind 16, once a second while PlayerActivity plays: saves the position under the embed id.
            16 -> {
                val activity = target as PlayerActivity
                Jobs.launch(SetPositionAction(activity.prefsViewModel, activity.embed.id, activity.exoPlayer!!.currentPosition))
            }
        }
    }
}
