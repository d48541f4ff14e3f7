/*
 * Server record whose lang() returns the lang field lowercased, so ES becomes es.
 */
package com.android.app.models

data class Server (
    val id: String,
    val host: String,
    val lang: String,
    val name: String
) {
    fun lang(): String = lang.lowercase()
}
