/*
 * Runs a search screen for a query string. setupResults shows the results in a RecyclerView with a
 * progress bar and pull-to-refresh. It replaces the adapter and launches a SearchLoader coroutine,
 * keeping the Job so the next call can cancel it. onCreateView builds the binding, and
 * onViewCreated caches the swipe layout and input and attaches listeners. A blank query shows an
 * empty list and starts no load.
 */
package app.ui

import com.android.app.activities.HomeActivity
import app.ui.adapter.PostsAdapter
import android.os.Bundle
import com.android.app.databinding.MyListOrSearchBinding
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.dispatch.UiCallback
import com.android.app.R
import com.google.android.material.progressindicator.LinearProgressIndicator
import java.util.Timer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import listeners.ViewClickListener
import utils.setShown
import utils.setVisible
import viewmodels.SearchViewModel

class SearchFragment : BaseHiltFragment() {
    lateinit var binding: MyListOrSearchBinding
    /**
     * Set in onViewCreated; setLoading, updateClearButton and focusSearchInput read these and must
     * not run before it.
     */
    lateinit var swipeRefresh: SwipeRefreshLayout
    lateinit var searchInput: EditText

    lateinit var postsAdapter: PostsAdapter
    lateinit var parentActivity: HomeActivity

    val searchViewModel: SearchViewModel by viewModels()

    /**
     * Starts empty, so until it is set, setupResults and focusSearchInput take their blank-query
     * paths.
     */
    @JvmField
    var query: String = ""
    @JvmField
    var searchTimer: Timer = Timer()
    @JvmField
    val debounceDelayMs = 500L

    /** The running collection of the current results; the next setupResults cancels it. */
    var searchJob: Job? = null

    companion object Loader {
        const val INITIAL_VALUE = 0

        @JvmStatic
        fun setLoading(fragment: SearchFragment, loading: Boolean) {
            val loader = fragment.binding.d as LinearProgressIndicator
            loader.setShown(loading)
            // Ending a load also stops the pull-to-refresh spinner, while starting one leaves the
            // spinner as it is.
            if (!loading) {
                fragment.swipeRefresh.isRefreshing = false
            }
        }
    }

    /**
     * Instance form that forwards to the companion function.
     */
    fun setLoading(loading: Boolean) = setLoading(this, loading)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_search, container, false)
        // id tracks the last lookup, so the thrown message names the missing view.
        var id = R.id.clearBtn
        val clearBtn = ViewBindings.findChildViewById<ImageView>(view, id)
        if (clearBtn != null) {
            id = R.id.loader
            val loader = ViewBindings.findChildViewById<LinearProgressIndicator>(view, id)
            if (loader != null) {
                id = R.id.results
                val results = ViewBindings.findChildViewById<RecyclerView>(view, id)
                if (results != null) {
                    id = R.id.searchBar
                    val searchBar = ViewBindings.findChildViewById<LinearLayout>(view, id)
                    if (searchBar != null) {
                        id = R.id.searchInput
                        val input = ViewBindings.findChildViewById<EditText>(view, id)
                        if (input != null) {
                            id = R.id.swipeRefresh
                            val refresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id)
                            if (refresh != null) {
                                id = R.id.title
                                val title = ViewBindings.findChildViewById<TextView>(view, id)
                                if (title != null) {
                                    val newBinding = MyListOrSearchBinding(
                                        view as ConstraintLayout,
                                        clearBtn, loader, results, searchBar, input, refresh, title, 4,
                                    )
                                    binding = newBinding
                                    val root: ConstraintLayout = newBinding.rootLayout()
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        parentActivity = requireActivity() as HomeActivity
        // Caching happens before updateClearButton, which reads searchInput; calling it earlier
        // would hit an uninitialized lateinit.
        val refresh = binding.swipeRefresh as SwipeRefreshLayout
        swipeRefresh = refresh
        // A pull rebuilds the adapter and reloads the current query.
        refresh.setOnRefreshListener { setupResults() }

        val input = binding.g as EditText
        searchInput = input
        input.addTextChangedListener(SearchTextWatcher(this))

        val resultsRecycler = binding.e as RecyclerView
        resultsRecycler.setOnTouchListener(SearchTouchListener(0, this))

        // Sets the clear button's starting visibility from the input's current text.
        updateClearButton()

        val btnClearQuery = binding.c as ImageView
        btnClearQuery.setOnClickListener(ViewClickListener(8, this))
    }

    /**
     * Cancelling first stops the previous collection. SearchLoader reads fragment.postsAdapter on
     * every emission, so an old job would push stale results into the new adapter.
     */
    fun setupResults() {
        searchJob?.cancel()
        // A blank query such as "" or "   " gets a fresh empty adapter and a stopped refresh
        // spinner, and nothing is launched, so the list clears.
        if (query.isBlank()) {
            val adapter = PostsAdapter(ItemClickHandler(4, this))
            postsAdapter = adapter
            (binding.e as RecyclerView).adapter = adapter
            (binding.e as RecyclerView).isNestedScrollingEnabled = false
            swipeRefresh.isRefreshing = false
            return
        }

        // Every non-blank search gets a new adapter, so results of an earlier query are not kept.
        val adapter = PostsAdapter(ItemClickHandler(5, this))
        postsAdapter = adapter
        (binding.e as RecyclerView).adapter = adapter
        (binding.e as RecyclerView).isNestedScrollingEnabled = false
        // Load-state changes of this adapter are forwarded to a UiCallback.
        postsAdapter.addLoadStateListener { UiCallback(15, this)(it) }

        // lifecycleScope follows the fragment, not its view, so the load is cancelled when the
        // fragment is destroyed or the next setupResults runs.
        searchJob = lifecycleScope.launch { SearchLoader(this@SearchFragment).invokeSuspend() }
    }

    /**
     * Acts only while the query is blank; an exception from scheduling the delayed task is printed
     * and otherwise ignored.
     */
    fun focusSearchInput() {
        if (query.isBlank()) {
            searchInput.requestFocus()
            try {
                // SearchDelayTask runs 200 ms later on the main thread.
                searchInput.postDelayed(SearchDelayTask(this, 0), 200L)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * "abc" shows the button, while "" or "  " hides it.
     */
    fun updateClearButton() {
        val clearButton = binding.c as ImageView
        val text: Editable = searchInput.text
        clearButton.setVisible(!text.isBlank())
    }
}
