package app.callback

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.CategoryFragment

/** Pull to refresh of the categories tab (kind 24): loads the categories again. */
class RefreshCallback(
    private val kind: Int,
    private val fragment: CategoryFragment,
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() = fragment.setupList()
}
