/*
 * Displays the My List posts in a RecyclerView with pull-to-refresh, a back button and a cast
 * button. onCreate inflates and binds the layout, wires the listeners and calls loadPosts. Every
 * load, whether the first or one started by a swipe, installs a fresh PostsAdapter, passes its
 * load states to a UiCallback and restarts the collection in lifecycleScope through loadMyList.
 * setLoading ties the progress indicator and the refresh spinner to the loading state.
 */
package com.android.app.activities

import android.os.Bundle
import com.android.app.databinding.MyListOrSearchBinding
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.mediarouter.app.MediaRouteButton
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.fetch.MyListViewModel
import app.player.CastBaseActivity
import app.player.ItemClickHandler
import app.player.loadMyList
import app.dispatch.UiCallback
import app.ui.adapter.PostsAdapter
import utils.setShown
import com.google.android.material.progressindicator.LinearProgressIndicator
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Shows the posts in My List.
 */
class MyListActivity : CastBaseActivity() {

    /**
     * These are set in onCreate before any listener or load can run, so reading these lateinit
     * fields any earlier throws.
     */
    lateinit var binding: MyListOrSearchBinding
    lateinit var swipeRefresh: SwipeRefreshLayout
    lateinit var postsAdapter: PostsAdapter
    /** The running collection of the list; the next loadPosts cancels it. */
    var postsJob: Job? = null

    private val viewModel: MyListViewModel by viewModels()

    /**
     * Only a finished load clears isRefreshing, so a spinner started by a swipe stays up until
     * loading ends.
     */
    fun setLoading(isLoading: Boolean) {
        val loader = binding.e as LinearProgressIndicator
        loader.setShown(isLoading)
        if (!isLoading) {
            swipeRefresh.isRefreshing = false
        }
    }

    private fun loadPosts() {
        // Set up RecyclerView
        postsAdapter = PostsAdapter(ItemClickHandler(2, this))

        (binding.g as RecyclerView).adapter = postsAdapter
        (binding.g as RecyclerView).setNestedScrollingEnabled(false)

        postsAdapter.addLoadStateListener { UiCallback(9, this)(it) }

        // Cancelling first keeps one collection running at a time. A refresh during a load drops
        // the old job, and lifecycleScope ends the new one when the activity is destroyed.
        postsJob?.cancel()
        postsJob = lifecycleScope.launch {
            loadMyList(this@MyListActivity)
        }
    }

    override fun loadContent() { finish() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558431, null, false)

        // Finds a required child view, failing with its resource name when it is missing.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )

        // Children are looked up in argument order and the first missing one throws, which leaves
        // binding unset and fails onCreate.
        binding = MyListOrSearchBinding(
            view as ConstraintLayout,
            requireChild<ImageView>(2131361896),
            requireChild<MediaRouteButton>(2131361932),
            requireChild<LinearProgressIndicator>(2131362189),
            requireChild<LinearLayout>(2131362330),
            requireChild<RecyclerView>(2131362385),
            requireChild<SwipeRefreshLayout>(2131362503),
            requireChild<ConstraintLayout>(2131362544),
            3
        )
        setContentView(binding.rootLayout())
        setupMediaRouteButton()
        setMediaRouteButtonVisible(castAvailable)

        swipeRefresh = binding.swipeRefresh as SwipeRefreshLayout
        // A swipe goes through loadPosts, so it rebuilds the adapter and restarts the job.
        swipeRefresh.setOnRefreshListener { loadPosts() }

        // Button click listeners
        (binding.c as ImageView).setOnClickListener { finish() }

        loadPosts()
    }
}
