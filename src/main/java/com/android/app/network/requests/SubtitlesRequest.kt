/*
 * Network request model carrying a single data string for subtitles.
 */
package com.android.app.network.requests

data class SubtitlesRequest (
    val data: String
)
