/*
 * Displays one post, chosen by the POST_ID intent extra, with comments, likes and replies lists, a
 * watchlist toggle and a cast button. onCreate binds the layout and wires the back, watchlist,
 * overview and refresh listeners. It then observes postViewModel.state through a UiCallback and
 * calls loadPostDetails, which installs three fresh MediaAdapters and has postViewModel fetch the
 * post on the IO dispatcher. The fetched state reaches the screen only through that observer.
 * onResume re-syncs the watchlist buttons with prefsViewModel each time the screen comes back,
 * without showing a snackbar.
 */
package com.android.app.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.viewModelScope
import androidx.mediarouter.app.MediaRouteButton
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.android.app.databinding.ActivityPostBinding
import app.fetch.AuthViewModel
import app.fetch.PostViewModel
import app.player.CastBaseActivity
import app.ui.adapter.MediaAdapter
import utils.setVisible
import com.android.app.R
import com.android.app.models.User
import com.android.app.network.responses.PostResponse
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.snackbar.Snackbar
import androidx.activity.result.contract.ActivityResultContracts
import app.dispatch.UiCallback
import app.player.ExpandToggleListener
import app.player.ItemClickHandler
import app.player.PostClickListener
import app.player.PostResultListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows a single post and lets the user add it to or remove it from the watchlist.
 */
class PostActivity : CastBaseActivity() {

    /**
     * binding and swipeRefresh are set in onCreate. The three adapters are set only when
     * loadPostDetails finds a post ID.
     */
    lateinit var binding: ActivityPostBinding
    lateinit var swipeRefresh: SwipeRefreshLayout
    lateinit var commentsAdapter: MediaAdapter
    lateinit var likesAdapter: MediaAdapter
    lateinit var repliesAdapter: MediaAdapter
    lateinit var post: PostResponse

    private val postViewModel: PostViewModel by viewModels()
    val relatedViewModel: AuthViewModel by viewModels()
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun loadContent() { finish() }

    /**
     * This returns null only when the intent carries no extras. When extras exist but POST_ID is
     * absent, getInt yields 0.
     */
    fun getPostId(): Int? {
        return intent.extras?.getInt("POST_ID")
    }

    /**
     * This requires a post ID, because the !! throws when the intent has no extras. The add button
     * shows when the post is not in the list and the remove button shows when it is. For example,
     * isInList true hides add, shows remove and, with showToast, reports watchlist_added.
     */
    fun updateWatchlistState(showToast: Boolean) {
        val cast = prefsViewModel
        val postId = getPostId()!!
        val inWatchlist = cast.isInList(postId)
        binding.watchlistAdd.setVisible(!inWatchlist)
        binding.watchlistRemove.setVisible(inWatchlist)

        if (showToast) {
            val message = getString(if (inWatchlist) R.string.watchlist_added else R.string.watchlist_removed)
            Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * Without a post ID this does nothing. Each call, including each swipe refresh, replaces all
     * three adapters and their click handlers before it starts a new fetch.
     */
    fun loadPostDetails() {
        getPostId()?.let { postId ->
            commentsAdapter = MediaAdapter(3, ItemClickHandler(3, this))
            binding.commentsList.adapter = commentsAdapter
            binding.commentsList.setNestedScrollingEnabled(false)

            likesAdapter = MediaAdapter(6, ItemClickHandler(4, this))
            binding.likesList.adapter = likesAdapter
            binding.likesList.setNestedScrollingEnabled(false)

            repliesAdapter = MediaAdapter(6, ItemClickHandler(5, this))
            binding.repliesList.adapter = repliesAdapter
            binding.repliesList.setNestedScrollingEnabled(false)

            val cast = prefsViewModel
            // The user lookup and the fetch run on the IO dispatcher in the view model's scope, so
            // they are tied to the view model rather than to this activity instance. Without a user
            // the key falls back to an empty string and the fetch still runs.
            postViewModel.viewModelScope.launch(Dispatchers.IO) {
                val user: User? = cast.getUser()
                val key = user?.key ?: ""
                postViewModel.fetchPost(key, postId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558433, null, false)

        // Finds a required child view, failing with its resource name when it is missing.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )

        // Children are resolved in argument order, and the first missing ID throws with its
        // resource name. The layout must therefore contain every one of them, the media route
        // button included.
        binding = ActivityPostBinding(
            view as ConstraintLayout,
            requireChild<TextView>(2131361875),
            requireChild<LinearLayout>(2131361876),
            requireChild<ImageView>(2131361896),
            // The media route button must be present but is not kept in the binding
            requireChild<ImageView>(2131361897).also { requireChild<MediaRouteButton>(2131361932) },
            requireChild<NestedScrollView>(2131361976),
            requireChild<TextView>(2131362136),
            requireChild<LinearProgressIndicator>(2131362189),
            requireChild<TextView>(2131362366),
            requireChild<TextView>(2131362386),
            requireChild<TextView>(2131362394),
            requireChild<LinearLayout>(2131362395),
            requireChild<LinearLayout>(2131362399),
            requireChild<RecyclerView>(2131362400),
            requireChild<TextView>(2131362410),
            requireChild<TextView>(2131362415),
            requireChild<LinearLayout>(2131362416),
            requireChild<LinearLayout>(2131362437),
            requireChild<RecyclerView>(2131362438),
            requireChild<LinearLayout>(2131362449),
            requireChild<LinearLayout>(2131362457),
            requireChild<RecyclerView>(2131362458),
            requireChild<TextView>(2131362491),
            requireChild<SwipeRefreshLayout>(2131362503),
            requireChild<TextView>(2131362539),
            requireChild<TextView>(2131362563),
            requireChild<LinearLayout>(2131362582),
            requireChild<LinearLayout>(2131362585),
            requireChild<ImageView>(2131362586),
            requireChild<ImageView>(2131362588)
        )
        // setupMediaRouteButton runs after setContentView, and the button stays hidden unless
        // castAvailable holds.
        setContentView(binding.root)
        setupMediaRouteButton()
        setMediaRouteButtonVisible(castAvailable)
        swipeRefresh = binding.swipeRefresh
        // A swipe reruns loadPostDetails, which rebuilds the adapters and fetches the post again.
        swipeRefresh.setOnRefreshListener { loadPostDetails() }

        // Button click listeners
        binding.backButton.setOnClickListener {
            finish()
        }

        binding.watchlistButton.setOnClickListener {
            PostClickListener(this, 1).onClick(it)
        }

        binding.overview.setOnClickListener(ExpandToggleListener())

        // With this activity as lifecycle owner, state is delivered only while the activity is at
        // least STARTED, and the observer is removed on destroy.
        postViewModel.state.observe(this) { UiCallback(10, this)(it) }

        loadPostDetails()

        // This is registered during onCreate, as AndroidX requires registration before the
        // activity is started. Results go to PostResultListener.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            PostResultListener(this).onActivityResult(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the screen without a snackbar, so watchlist changes made
        // elsewhere show up in the buttons. Like updateWatchlistState itself, it throws when the
        // intent has no extras.
        updateWatchlistState(showToast = false)
    }

    companion object {
        const val defaultPage = 0
    }
}
