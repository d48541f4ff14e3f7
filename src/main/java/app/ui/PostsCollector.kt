/*
 * Forwards each PagingData snapshot to the fragment's PostsAdapter; collectLatest cancels a
 * pending submitData when a newer snapshot arrives.
 */
package app.ui

import androidx.paging.PagingData

import com.android.app.models.Post

class PostsCollector(
    private val fragment: MyListFragment
) : suspend (PagingData<Post>) -> Unit {
    override suspend fun invoke(data: PagingData<Post>) {
        fragment.postsAdapter.submitData(data)
    }
}
