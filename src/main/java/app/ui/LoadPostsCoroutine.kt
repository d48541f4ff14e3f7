/*
 * Runs as the body of the list's launch: it builds a pager over the default repository and hands
 * each paging snapshot to PostsCollector, which submits it to the fragment's adapter.
 */
package app.ui

import androidx.paging.Pager

import app.fetch.DefaultRepositoryFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import app.fetch.PagingDefaults

class LoadPostsCoroutine(
    private val fragment: MyListFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Creates the view model before paging starts.
        fragment.postsViewModel
        val paging = Pager(PagingDefaults.config, null, DefaultRepositoryFactory)
        paging.flow.collectLatest(PostsCollector(fragment))
    }
}
