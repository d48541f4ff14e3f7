/*
 * Named section pairing a name with its list of Post entries.
 */
package com.android.app.models

data class Section (
    val name: String,
    val posts: List<Post>
)
