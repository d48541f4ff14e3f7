/*
 * Carries a message's id, text, icon, link and action, plus force and persistent flags.
 */
package com.android.app.models

data class Message(
    val id: String,
    val title: String,
    val message: String,
    val icon: String,
    val url: String,
    val action: String,
    val force: Boolean,
    val persistent: Boolean,
)
