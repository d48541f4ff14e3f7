/*
 * Two posts paging sources built on PostsPagingSource: one pages the latest posts, the other a
 * category's posts by its position. Both call ApiClient.api with the page number that load passes
 * in.
 */
package app.data

import app.api.ApiClient
import app.paging.PostsPagingSource
import com.android.app.network.responses.PostsResponse

class LatestPagingSource : PostsPagingSource() {
    override suspend fun fetch(page: Int): PostsResponse = ApiClient.api.getLatest(page)
}

class CategoryPagingSource(private val position: Int) : PostsPagingSource() {
    override suspend fun fetch(page: Int): PostsResponse = ApiClient.api.getCategory(position, page)
}
