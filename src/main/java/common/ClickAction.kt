package common

import android.app.Activity
import android.view.View

/** A screen's back button (kind 6): closes the screen. */
class ClickAction(
    private val kind: Int,
    private val activity: Activity,
) : View.OnClickListener {

    override fun onClick(view: View) = activity.finish()
}
