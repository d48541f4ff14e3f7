/*
 * Describes an embeddable item by title, URL and image.
 */
package com.android.app.models

/**
 * By default the id is the creation time in milliseconds, so two embeds created in the same
 * millisecond get the same id.
 */
data class Embed(
    val id: String = System.currentTimeMillis().toString(),
    val title: String,
    val url: String,
    val image: String
)
