package viewmodels

import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import app.paging.SearchPagingSource
import app.paging.pagingConfig

class SearchViewModel : ViewModel() {
    /** The paged results of GET search for the query. */
    fun searchPosts(query: String) = Pager(pagingConfig) { SearchPagingSource(query) }.flow
}
