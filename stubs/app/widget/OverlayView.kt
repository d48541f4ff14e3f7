package app.widget

import android.content.Context
import android.view.View

/** Stand-in for a media3-ui overlay view (e.g. the subtitle painter): redraw draws it again. */
open class OverlayView(context: Context) : View(context) {
    fun redraw() = invalidate()
}
