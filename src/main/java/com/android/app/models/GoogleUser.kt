/*
 * Holds a user's optional name and picture alongside a required email.
 */
package com.android.app.models

data class GoogleUser(
    val name: String?,
    val email: String,
    val pic: String?,
)
