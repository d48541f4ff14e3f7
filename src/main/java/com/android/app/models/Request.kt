/*
 * Pairs script text and a url with header pairs that parseHeaders converts to a map.
 */
package com.android.app.models

import utils.HeaderUtils

data class Request(
    val js: String,
    val url: String,
    val headers: List<List<String>>,
) {
    fun parseHeaders(): Map<String, String> = HeaderUtils.toMap(headers)
}
