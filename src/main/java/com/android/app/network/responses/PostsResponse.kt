/*
 * Wraps a list of posts in one immutable value.
 */
package com.android.app.network.responses

import com.android.app.models.Post

data class PostsResponse(
    val posts: List<Post>
)
