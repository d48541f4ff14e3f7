/*
 * Season with an Int id, a title and an optional poster.
 */
package com.android.app.models

data class Season (
    val id: Int,
    val title: String,
    val poster: String?
)
