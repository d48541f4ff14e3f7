package app.navigation

import androidx.activity.OnBackPressedCallback
import app.player.CastBaseActivity

/** Hands a back press to the screen's loadContent(), each screen's back action. */
class BackPressCallback(private val activity: CastBaseActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = activity.loadContent()
}
