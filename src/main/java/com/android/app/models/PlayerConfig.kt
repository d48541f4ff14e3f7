/*
 * Bundles player settings: cache and cookie clearing flags, nested string lists for streams and
 * subtitles, blocked resources, start and finish scripts, and optional header pairs.
 */
package com.android.app.models

import utils.HeaderUtils

data class PlayerConfig(
    val clearCache: Boolean,
    val clearCookies: Boolean,
    val streamsConfig: List<List<String>>,
    val subtitlesConfig: List<List<String>>,
    val blockedResources: List<String>,
    val startJS: String,
    val finishJS: String,
    val embedHeaders: List<List<String>>? = null,
) {
    // Turns the header pairs into a name-to-value map.
    fun embedHeaders(): Map<String, String> = HeaderUtils.toMap(embedHeaders)
}
