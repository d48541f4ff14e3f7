/*
 * Pages posts endpoints with Paging 3. PostsPagingSource turns page numbers into load results, and
 * each subclass supplies only fetch for its endpoint. pagingConfig asks for a page size of 5, but
 * load does not pass that size on, so each endpoint decides how many posts a page holds.
 */
package app.paging

import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.ApiClient
import com.android.app.models.MyList
import com.android.app.models.Post
import com.android.app.network.responses.PostsResponse

val pagingConfig = PagingConfig(pageSize = 5, enablePlaceholders = false)

/** Pages a posts endpoint by page number (1-based); an empty page is the end. */
abstract class PostsPagingSource : PagingSource<Int, Post>() {
    abstract suspend fun fetch(page: Int): PostsResponse

    // Returning null makes a refresh start again from page 1 rather than near the last viewed
    // page.
    override fun getRefreshKey(state: PagingState<Int, Post>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Post> {
        // A null key means the first load, which starts at page 1.
        val page = params.key ?: 1
        return try {
            val posts = fetch(page).posts
            // For example, page 1 gives prevKey null and nextKey 2. Page 3 with posts gives 2 and
            // 4. An empty page gives nextKey null, which ends appending.
            LoadResult.Page(posts, if (page == 1) null else page - 1, if (posts.isEmpty()) null else page + 1)
        } catch (e: Exception) {
            // Any exception thrown by fetch becomes an Error result instead of propagating out of
            // load.
            LoadResult.Error(e)
        }
    }
}

class MyListPagingSource(private val myList: MyList) : PostsPagingSource() {
    override suspend fun fetch(page: Int): PostsResponse = ApiClient.api.postList(myList, page)
}

class SearchPagingSource(private val query: String) : PostsPagingSource() {
    override suspend fun fetch(page: Int): PostsResponse = ApiClient.api.search(query, page)
}
