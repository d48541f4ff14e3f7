package app.render

/** Stand-in for an unidentified media3 frame/render callback. */
fun interface FrameUpdater {
    fun update()
}
