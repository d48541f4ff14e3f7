/*
 * Shows categories in a RecyclerView and opens CategoryActivity for the one tapped. onCreateView
 * inflates the layout and checks each required child before it builds the binding. onViewCreated
 * wires swipe-to-refresh and a loading-state observer, then calls setupList. setupList attaches a
 * MediaAdapter whose clicks route back to handleItemClick and starts the category fetch.
 * CategoriesViewModel comes from this fragment's own store through BaseHiltFragment's injected
 * factory.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings

import app.callback.RefreshCallback
import com.android.app.databinding.FragmentCategoriesBinding
import app.dispatch.UiCallback
import app.fetch.CategoriesViewModel
import app.fetch.FetchCategoriesCoroutine
import app.player.CastBaseActivity
import app.player.FunctionObserverAdapter
import app.ui.adapter.MediaAdapter

import com.android.app.activities.CategoryActivity
import com.android.app.models.Category
import com.google.android.material.progressindicator.LinearProgressIndicator

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.launch

/**
 * Lists categories and opens the selected one.
 */
class CategoryFragment : BaseHiltFragment() {
    companion object {
        const val DEFAULT_PAGE = 0
    }

    /**
     * binding is set in onCreateView, swipeRefresh in onViewCreated and adapter in setupList.
     * Reading any of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCategoriesBinding
    lateinit var swipeRefresh: SwipeRefreshLayout
    lateinit var adapter: MediaAdapter
    private val categoriesViewModelLazy: ViewModelLazy<CategoriesViewModel>

    init {
        // Index 1 picks the lambdas' second branch, which resolves the same way as index 0, so
        // store, factory and extras all come from this fragment.
        val ownerLazy: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }
        categoriesViewModelLazy = ViewModelLazy(
            CategoriesViewModel::class,
            ViewModelStoreLambda(ownerLazy, 1),
            ViewModelFactoryLambda(this, ownerLazy, 1),
            CreationExtrasLambda(ownerLazy, 1),
        )
    }

    private val categoriesViewModel: CategoriesViewModel
        get() = categoriesViewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(2131558473, container, false)
        // Tracks which required child is checked, for the error message.
        var missingId = 2131361948
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131361948)
        if (recyclerView != null) {
            missingId = 2131362189
            val progressIndicator =
                ViewBindings.findChildViewById<LinearProgressIndicator>(view, 2131362189)
            if (progressIndicator != null) {
                missingId = 2131362503
                val swipeRefreshLayout =
                    ViewBindings.findChildViewById<SwipeRefreshLayout>(view, 2131362503)
                if (swipeRefreshLayout != null) {
                    missingId = 2131362539
                    // This TextView must exist but is not kept in the binding.
                    if (ViewBindings.findChildViewById<TextView>(view, 2131362539) != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        val root = view as ConstraintLayout
                        binding = FragmentCategoriesBinding(root, recyclerView, progressIndicator, swipeRefreshLayout)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        hostCallbacks = requireActivity() as CastBaseActivity
        val refreshLayout = binding.swipeRefresh
        swipeRefresh = refreshLayout
        refreshLayout.setOnRefreshListener(RefreshCallback(24, this))
        val loadingState = categoriesViewModel.loadingState
        val owner = viewLifecycleOwner
        val callback = UiCallback(12, this)
        // The observer is registered against viewLifecycleOwner rather than the fragment, so it
        // follows the view's lifetime and does not pile up when the view is rebuilt.
        loadingState.observe(owner, FunctionObserverAdapter(5, callback))
        // This must run after binding is set, because setupList reads binding.recyclerView.
        setupList()
    }

    fun handleItemClick(category: Category) {
        // requireContext throws IllegalStateException if the fragment is not attached.
        val intent = Intent(requireContext(), CategoryActivity::class.java)
        intent.putExtra("CATEGORY_ID", category.id)
        intent.putExtra("CATEGORY_TITLE", category.name)
        startActivity(intent)
    }

    fun setupList() {
        // Index 0 makes ItemClickHandler cast the tapped item to Category and pass it to
        // handleItemClick.
        val mediaAdapter = MediaAdapter(0, ItemClickHandler(0, this))
        adapter = mediaAdapter

        binding.recyclerView.adapter = mediaAdapter
        binding.recyclerView.isNestedScrollingEnabled = false

        val value = categoriesViewModel
        // The fetch runs on Dispatchers.IO inside viewModelScope, so clearing the view model
        // cancels it, not losing the view. Each call, and so each view creation, starts a new
        // fetch.
        value.viewModelScope.launch(Dispatchers.IO, block = FetchCategoriesCoroutine(value, null))
    }
}
