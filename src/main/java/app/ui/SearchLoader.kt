/*
 * Feeds the fragment's current adapter with results for its query; collectLatest abandons an
 * unfinished submitData when newer data arrives, and exceptions are printed.
 */
package app.ui

import kotlinx.coroutines.flow.collectLatest

internal class SearchLoader(
    private val fragment: SearchFragment,
) {
    suspend fun invokeSuspend() {
        try {
            val postsFlow = fragment.searchViewModel.searchPosts(fragment.query)

            postsFlow.collectLatest { fragment.postsAdapter.submitData(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
