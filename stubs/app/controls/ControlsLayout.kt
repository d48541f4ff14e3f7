package app.controls

import android.content.Context
import android.widget.FrameLayout

/** Stand-in for a player-controls layout (media3-ui): refreshLayout lays its children out again. */
open class ControlsLayout(context: Context) : FrameLayout(context) {
    fun refreshLayout() = requestLayout()
}
