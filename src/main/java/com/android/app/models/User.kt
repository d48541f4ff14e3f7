/*
 * User record holding name, email, pic and key, all non-null strings.
 */
package com.android.app.models

data class User (
    val name: String,
    val email: String,
    val pic: String,
    val key: String
)
