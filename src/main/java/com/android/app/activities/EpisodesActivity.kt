/*
 * Shows the episodes of one post, using a ScrapConfig parsed from the SCRAP_CONFIG extra. onCreate
 * reads the saved order and registers observers on the view model's episodes, servers and server
 * data. It then calls loadEpisodes, which rebuilds the adapter and starts FetchEpisodesTask on the
 * IO dispatcher. updateEpisodeList draws the held episodes in the chosen order. scrapConfig and
 * sortAscending are set before the first load because loadEpisodes reads the config.
 */
package com.android.app.activities

import app.ui.adapter.EpisodeAdapter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.app.R
import com.android.app.databinding.ActivityEpisodesBinding
import com.android.app.models.ScrapConfig
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import app.fetch.ScrapViewModel
import app.fetch.FetchEpisodesTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.player.ActivityClickListener
import app.player.CastBaseActivity
import app.player.EpisodesObserver
import app.player.FunctionObserverAdapter
import app.player.ItemClickHandler
import app.prefs.IsEpisodesReversedJob
import utils.AppUtils

class EpisodesActivity : CastBaseActivity() {
    lateinit var binding: ActivityEpisodesBinding
    lateinit var episodesAdapter: EpisodeAdapter

    lateinit var scrapConfig: ScrapConfig
    lateinit var swipeRefresh: SwipeRefreshLayout

    val viewModel: ScrapViewModel by viewModels()

    /**
     * This must be assigned before updateEpisodeList runs, or the lateinit read throws.
     */
    lateinit var episodes: List<Any?>
    /**
     * When true, the list is shown reversed; its starting value is the stored preference read in
     * onCreate.
     */
    @JvmField var sortAscending = false

    /**
     * Bundle.getInt gives 0 when POST_ID is missing. The value is null only when there are no
     * extras, and toString then passes the text null to the adapter.
     */
    val postId: Int? get() = intent.extras?.getInt("POST_ID")

    fun loadEpisodes() {
        setupRecyclerView()
        val request = scrapConfig.episodes
        // viewModelScope ties the task to the view model rather than to the activity, so the task
        // outlives a recreation of the activity.
        viewModel.viewModelScope.launch(Dispatchers.IO, block = FetchEpisodesTask(viewModel, request, null))
    }

    fun setupRecyclerView() {
        episodesAdapter = EpisodeAdapter(
            postId.toString(),
            prefsViewModel,
            ItemClickHandler(1, this@EpisodesActivity)
        )
        binding.rvEpisodes.adapter = episodesAdapter
        binding.rvEpisodes.isNestedScrollingEnabled = false
    }

    fun updateEpisodeList() {
        setupRecyclerView()
        // reversed returns a new list and leaves episodes as stored: with [a, b, c] and
        // sortAscending true, the adapter gets [c, b, a].
        val sortedEpisodes = if (sortAscending) {
            episodes.reversed()
        } else {
            episodes
        }
        episodesAdapter.submitList(sortedEpisodes)
        // The sort button is shown only for two or more episodes; with zero or one it is hidden.
        AppUtils.setShown(binding.sortBtn, episodes.size >= 2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEpisodesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupMediaRouteButton()
        scrapConfig = Gson().fromJson(
            intent.extras?.getString("SCRAP_CONFIG"),
            ScrapConfig::class.java
        )
        // The saved episode order is read synchronously before the list is shown
        sortAscending = runBlocking(block = IsEpisodesReversedJob(prefsViewModel, null))
        swipeRefresh = binding.swipeRefresh
        swipeRefresh.setOnRefreshListener {
            loadEpisodes()
        }

        binding.ivBack.setOnClickListener { finish() }
        binding.sortBtn.setOnClickListener(ActivityClickListener(this, 1))
        binding.tvPageTitle.text = intent.extras?.getString("POST_TITLE")
        // With this activity as lifecycle owner, these observers receive values only while it is
        // at least started, and they are removed when it is destroyed.
        viewModel.episodes.observe(this@EpisodesActivity,
            FunctionObserverAdapter(0, EpisodesObserver(this, 0)))
        viewModel.servers.observe(this@EpisodesActivity,
            FunctionObserverAdapter(0, EpisodesObserver(this, 1)))
        viewModel.server
            .observe(this@EpisodesActivity,
                FunctionObserverAdapter(0, EpisodesObserver(this, 2)))
        loadEpisodes()
    }

    override fun loadContent() {
        finish()
    }

    companion object {
        const val defaultValue = 0

        fun setLoadingState(
            activity: EpisodesActivity,
            loading: Boolean
        ) {
            // This follows the same rule as in CategoryActivity: the loader follows the flag, and
            // the refresh spinner is stopped only when loading ends.
            val loader = activity.binding.loader
            AppUtils.setVisible(loader, loading)
            if (!loading) {
                activity.swipeRefresh.isRefreshing = false
            }
        }

        fun showMessage(activity: EpisodesActivity) {
            // Shows a short snackbar on the root view, built from a string resource.
            val message = activity.getString(R.string.error_to_load_episodes_try_again)
            val snackbar = Snackbar.make(activity.binding.root, message, Snackbar.LENGTH_SHORT)
            snackbar.show()
        }
    }
}
