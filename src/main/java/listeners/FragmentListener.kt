package listeners

import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.FeaturedFragment
import app.ui.MyListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Pull to refresh of the home tab (kind 25: fetches home again) and of the latest-posts tab
 * (kind 26: rebuilds the paged list).
 */
class FragmentListener(
    private val kind: Int,
    private val fragment: Any,
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        when (kind) {
            25 -> {
                val viewModel = (fragment as FeaturedFragment).homeViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.fetchFeatured() }
            }
            else -> (fragment as MyListFragment).setupPostsList()
        }
    }
}
