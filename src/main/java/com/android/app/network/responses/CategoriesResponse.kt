/*
 * Wraps a list of categories in one immutable value.
 */
package com.android.app.network.responses

import com.android.app.models.Category

data class CategoriesResponse(
    val categories: List<Category>
)
