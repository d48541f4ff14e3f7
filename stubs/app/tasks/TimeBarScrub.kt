package app.tasks

import androidx.media3.ui.DefaultTimeBar

/** DefaultTimeBar's private stopScrubbing under its shrunk name d (the served class does not open it). */
fun DefaultTimeBar.d(canceled: Boolean) {
    DefaultTimeBar::class.java.getDeclaredMethod("stopScrubbing", Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }
        .invoke(this, canceled)
}
