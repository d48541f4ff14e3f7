/*
 * Detail record for one post: the id, type, title and share are required, while the descriptive
 * text fields, score and providers may be null.
 */
package com.android.app.network.responses

import com.android.app.models.AuthStatus
import com.android.app.models.Post
import com.android.app.models.Provider
import com.android.app.models.ScrapConfig
import com.android.app.models.Season

/**
 * The seasons, related and similar lists are non-null but may be empty, and the scrapConfig and
 * authStatus fields must be supplied.
 */
data class PostResponse(
    val id: Int,
    val type: String,
    val title: String,
    val poster: String?,
    val overview: String?,
    val status: String?,
    val runtime: String?,
    val premiered: String?,
    val rating: String?,
    val age: String?,
    val score: Float?,
    val genres: String?,
    val share: String,
    val seasons: List<Season>,
    val related: List<Post>,
    val similar: List<Post>,
    val providers: List<Provider>?,
    val scrapConfig: ScrapConfig,
    val authStatus: AuthStatus
)
