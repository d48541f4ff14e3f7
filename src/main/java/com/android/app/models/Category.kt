/*
 * Pairs a category's integer id with its display name.
 */
package com.android.app.models

data class Category(val id: Int, val name: String)
