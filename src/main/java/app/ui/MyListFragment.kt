/*
 * Shows the user's list as a paged RecyclerView with a linear loader and swipe-to-refresh.
 * onCreateView builds the binding from four required children. onViewCreated records the host
 * activity, wires refresh and calls setupPostsList. That method creates a fresh PostsAdapter,
 * attaches it with a load-state listener and launches LoadPostsCoroutine, whose pager output
 * reaches the adapter through PostsCollector. setLoading toggles the loader and clears the refresh
 * spinner once loading ends.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings

import app.ui.adapter.PostsAdapter
import app.dispatch.UiCallback
import com.android.app.R
import com.android.app.databinding.MyListBinding
import utils.setShown as setActive
import fetch.MyListViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import listeners.FragmentListener
import app.player.CastBaseActivity

import com.google.android.material.progressindicator.LinearProgressIndicator

/**
 * My List fragment
 */
class MyListFragment : BaseHiltFragment() {

    companion object {
        const val DEFAULT_ARG = 0

        @JvmStatic
        fun setLoading(
            fragment: MyListFragment,
            loading: Boolean
        ) {
            fragment.binding.loader.setActive(loading)
            if (!loading) fragment.swipeRefresh.isRefreshing = false
        }

    }

    fun setLoading(loading: Boolean) = setLoading(this, loading)

    lateinit var binding: MyListBinding
    lateinit var swipeRefresh: SwipeRefreshLayout
    lateinit var postsAdapter: PostsAdapter
    /** The running collection of the list; the next setupPostsList cancels it. */
    var postsJob: Job? = null
    val postsViewModel: MyListViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.my_list, container, false)

        // Looks up a child of the inflated layout, failing on the first missing one.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById(view, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val loader = requireChild<LinearProgressIndicator>(2131362189)
        val recycler = requireChild<RecyclerView>(2131362385)
        val refreshLayout = requireChild<SwipeRefreshLayout>(2131362503)
        // Required to exist but not stored in MyListBinding.
        requireChild<TextView>(2131362539)
        binding = MyListBinding(view as ConstraintLayout, loader, recycler, refreshLayout)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if the host activity is not a CastBaseActivity.
        hostCallbacks = requireActivity() as CastBaseActivity
        swipeRefresh = binding.swipeRefresh
        swipeRefresh.setOnRefreshListener(FragmentListener(26, this))
        setupPostsList()
    }

    fun setupPostsList() {
        // A new adapter is made on each call, so earlier paged data goes away with the old adapter
        // once the recycler switches to this one.
        postsAdapter = PostsAdapter(ItemClickHandler(2, this))

        binding.recycler.adapter = postsAdapter
        binding.recycler.isNestedScrollingEnabled = false

        // Every load-state change builds a new UiCallback and passes the state to it.
        postsAdapter.addLoadStateListener { UiCallback(14, this)(it) }

        // The view's lifecycleScope cancels this collection when the view is destroyed.
        postsJob?.cancel()
        // LoadPostsCoroutine reaches postsAdapter through the fragment, so the adapter must be
        // assigned before this launch.
        postsJob = viewLifecycleOwner.lifecycleScope.launch(block = LoadPostsCoroutine(this))
    }


}
