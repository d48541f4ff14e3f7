/*
 * Shows one featured item with a loader, swipe-to-refresh and add/remove watchlist buttons.
 * onCreateView builds the binding from required children, and every later method relies on it.
 * onViewCreated then wires the refresh listener, observes the view model's featured data for the
 * view's lifetime and starts a fetch on the IO dispatcher. updateWatchlistState drives the buttons
 * from list membership of the featured id, and onResume reruns it without a snackbar so the
 * buttons match the list whenever the fragment resumes.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings

import app.ui.adapter.MediaAdapter
import app.dispatch.UiCallback
import com.android.app.R
import com.android.app.models.Featured
import com.android.app.databinding.FeaturedBinding
import utils.setShown
import utils.setVisible
import app.fetch.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.FragmentListener
import com.google.android.material.snackbar.Snackbar
import app.player.FunctionObserverAdapter

class FeaturedFragment : BaseHiltFragment() {

    companion object {
        const val DEFAULT_ARG = 0
    }

    /**
     * Set once in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FeaturedBinding
    lateinit var swipeRefresh: SwipeRefreshLayout
    lateinit var adapter: MediaAdapter
    /**
     * updateWatchlistState reads its id, so it must be set before that call; onResume guards with
     * isInitialized.
     */
    lateinit var featured: Featured

    /**
     * viewModels() scopes it to this fragment, so it outlives view recreation but not the
     * fragment.
     */
    val homeViewModel: HomeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.featured, container, false)

        // Looks up a child of the inflated layout, failing on the first missing one.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById(view, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // Each lookup throws NullPointerException naming the resource when the child is absent, so
        // a layout mismatch fails here instead of at first use.
        val scrollView = requireChild<NestedScrollView>(2131361976)
        // Looked up only to require its presence; the result is not stored in the binding.
        requireChild<FrameLayout>(2131362100)
        // Arguments are positional and must follow the order of FeaturedBinding's constructor;
        // each requireChild call takes its type from the matching parameter.
        binding = FeaturedBinding(
            view as ConstraintLayout,
            scrollView,
            requireChild(2131362101),
            requireChild(2131362102),
            requireChild(2131362103),
            requireChild(2131362104),
            requireChild(2131362105),
            requireChild(2131362106),
            requireChild(2131362107),
            requireChild(2131362108),
            requireChild(2131362109),
            requireChild(2131362110),
            requireChild(2131362111),
            requireChild(2131362112),
            requireChild(2131362113),
            requireChild(2131362114),
            requireChild(2131362115),
            requireChild(2131362116),
            requireChild(2131362189),
            requireChild(2131362439),
            requireChild(2131362503),
            requireChild(2131362586),
            requireChild(2131362588)
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Passing false refreshes the buttons on return without showing a snackbar.
        if (::featured.isInitialized) updateWatchlistState(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        swipeRefresh = binding.swipeRefresh
        swipeRefresh.setOnRefreshListener(FragmentListener(25, this))
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // updates stop reaching a dead binding.
        homeViewModel.featuredLiveData.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(6, UiCallback(13, this))
        )
        // The fetch runs in the view model's scope on the IO dispatcher, so it is not cancelled
        // with this view, and its result arrives through featuredLiveData rather than here.
        homeViewModel.viewModelScope.launch(Dispatchers.IO) {
            homeViewModel.fetchFeatured()
        }
    }


    /** The preferences holder (My List, user). */

    /** Needs binding and swipeRefresh set; the refresh spinner is only cleared here. */
    fun setLoading(loading: Boolean) {
        binding.loader.setShown(loading)
        if (!loading) swipeRefresh.isRefreshing = false
    }

    fun updateWatchlistState(showSnackbar: Boolean) {
        // Both buttons come from this one check, so one is made visible and the other hidden.
        val existsInToWatchList = viewModel.isInList(featured.id)
        binding.watchlistAdd.setVisible(!existsInToWatchList)
        binding.watchlistRemove.setVisible(existsInToWatchList)
        if (showSnackbar) {
            // The message reflects the state after the change: if the id is now in the list, the
            // add string is shown, otherwise the remove string.
            val message =
                getString(if (existsInToWatchList) R.string.add_watch_list else R.string.remove_watch_list)
            Snackbar.make(binding.root, message, -1).apply {
                // Anchoring to the navigation view places the snackbar above it instead of over
                // it.
                setAnchorView(R.id.navigation)
                show()
            }
        }
    }
}
