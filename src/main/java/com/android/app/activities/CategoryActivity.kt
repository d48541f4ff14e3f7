/*
 * Shows the posts of one category in a list whose title comes from the CATEGORY_TITLE extra.
 * onCreate wires the views and calls loadPosts, and each swipe refresh calls it again. loadPosts
 * swaps in a new adapter and restarts the collection coroutine. setLoadingState ties the loader
 * view and the refresh spinner to one flag.
 */
package com.android.app.activities

import app.ui.adapter.PostsAdapter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.app.databinding.ActivityCategoryBinding
import app.dispatch.UiCallback
import app.fetch.CategoriesViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.player.CastBaseActivity
import app.player.loadCategoryCoroutine
import app.player.ItemClickHandler
import utils.AppUtils

class CategoryActivity : CastBaseActivity() {
    /**
     * These lateinit views and the adapter are set in onCreate and loadPosts; reading them earlier
     * throws.
     */
    lateinit var binding: ActivityCategoryBinding
    lateinit var postsAdapter: PostsAdapter
    lateinit var swipeRefresh: SwipeRefreshLayout
    /** The running collection of the list; the next loadPosts cancels it. */
    var postsJob: Job? = null
    val viewModel: CategoriesViewModel by viewModels()

    fun loadPosts() {
        // Because each call builds a new adapter, a refresh starts from an empty list instead of
        // adding to the old one.
        postsAdapter = PostsAdapter(ItemClickHandler(0, this@CategoryActivity))
        binding.rvPostList.adapter = postsAdapter
        binding.rvPostList.isNestedScrollingEnabled = false
        postsAdapter.addLoadStateListener { UiCallback(7, this@CategoryActivity)(it) }
        // Cancelling before launching keeps only one collection running; on the first call
        // postsJob is null and nothing is cancelled.
        postsJob?.cancel()
        postsJob = lifecycleScope.launch { loadCategoryCoroutine(this@CategoryActivity) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupMediaRouteButton()
        configure(options)
        swipeRefresh = binding.swipeRefresh
        swipeRefresh.setOnRefreshListener {
            loadPosts()
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvPageTitle.text = intent.extras?.getString("CATEGORY_TITLE")

        loadPosts()
    }

    override fun loadContent() {
        finish()
    }

    fun setLoadingState(loading: Boolean) = setLoadingState(this, loading)

    companion object {
        // The spinner is only ever cleared here: when loading turns false it stops, and when
        // loading is true only the loader view changes.
        fun setLoadingState(
            activity: CategoryActivity,
            loading: Boolean
        ) {
            val loader = activity.binding.loader
            AppUtils.setVisible(loader, loading)
            if (!loading) {
                activity.swipeRefresh.isRefreshing = false
            }
        }

    }
}
