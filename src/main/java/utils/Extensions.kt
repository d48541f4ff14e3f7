package utils

import android.view.View
import app.json.toJson

/**
 * Helpers that the shared UiCallback reaches under this name.
 */
object Extensions {
    @JvmStatic
    fun toJson(value: Any): String = value.toJson()

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

    /** Shows or hides a progress indicator. */
    @JvmStatic
    fun setProgressVisible(view: View, visible: Boolean) = view.setVisible(visible)
}
