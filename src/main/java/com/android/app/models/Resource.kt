/*
 * Generic holder combining a loading flag with optional data and an error message.
 */
package com.android.app.models

data class Resource<T>(
    val isLoading: Boolean,
    val data: T?,
    val error: String?,
)
