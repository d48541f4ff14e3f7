/*
 * Pairs an episode id with its number, both stored as strings.
 */
package com.android.app.models

data class Episode(val id: String, val number: String)
