/*
 * Wraps a list of integer ids in a single value object.
 */
package com.android.app.models

data class MyList(
    val ids: List<Int>,
)
