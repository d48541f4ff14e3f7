package app.tasks

import androidx.media3.ui.DefaultTimeBar

/** DefaultTimeBar's private stopScrubbing (the served class does not open it). */
fun DefaultTimeBar.stopScrubbing(canceled: Boolean) {
    DefaultTimeBar::class.java.getDeclaredMethod("stopScrubbing", Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }
        .invoke(this, canceled)
}
