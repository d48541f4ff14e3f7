/*
 * Request model with post ID and title, episode number string and embed URL.
 */
package com.android.app.network.requests

data class VideoRequest (
    val postID: Int,
    val postTitle: String,
    val episodeNumber: String,
    val embedUrl: String
)
