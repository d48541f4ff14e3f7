/*
 * Holds one featured entry's display fields; only id, title and share are non-null, and every
 * other field may be null.
 */
package com.android.app.models

data class Featured(
    val id: Int,
    val type: String?,
    val title: String,
    val poster: String?,
    val status: String?,
    val runtime: String?,
    val premiered: String?,
    val rating: String?,
    val age: String?,
    val score: Float?,
    val genres: String?,
    val share: String
)
