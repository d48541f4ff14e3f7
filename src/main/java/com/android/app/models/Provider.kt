/*
 * Describes a provider by id, site and url, with optional color and icon strings.
 */
package com.android.app.models

data class Provider(
    val id: Int,
    val site: String,
    val url: String,
    val color: String?,
    val icon: String?,
)
