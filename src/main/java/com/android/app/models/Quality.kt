/*
 * Maps a track's pixel height to a display label.
 */
package com.android.app.models

data class Quality(
    val index: Int,
    val height: Int,
) {
    /**
     * Rounds up to the next tier: 700 gives 720p, -1 gives Auto, above 4320 the bare number.
     */
    val name get() = when {
        height == -1 -> "Auto"
        height <= 144 -> "144p"
        height <= 240 -> "240p"
        height <= 360 -> "360p"
        height <= 480 -> "480p"
        height <= 720 -> "720p"
        height <= 1080 -> "1080p"
        height <= 1440 -> "1440p"
        height <= 2160 -> "2160p"
        height <= 4320 -> "4320p"
        else -> "$height"
    }
}
