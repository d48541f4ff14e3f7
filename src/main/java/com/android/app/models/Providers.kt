/*
 * Wraps a provider list that may be null as well as empty.
 */
package com.android.app.models

data class Providers(
    val providers: List<Provider>?,
)
