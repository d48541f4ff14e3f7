/*
 * Shows a profile screen with the stored user's name, email line and picture, or guest details
 * when no user is stored, plus a preview of the stored list. onCreateView builds the binding.
 * onViewCreated wires the three click listeners and two LiveData observers, then loads the
 * preview. onResume re-reads the user and reloads the preview when the repository's reload flag is
 * set. The repository is the base class's viewModel, and it holds both the current user and the
 * list.
 */
package app.ui

import app.player.FunctionObserverAdapter
import app.ui.ListClickListener
import app.ui.adapter.MediaAdapter
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.android.app.MainApp
import com.android.app.R
import com.android.app.activities.HomeActivity
import com.android.app.models.MyList
import com.android.app.models.User
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.android.app.databinding.FragmentProfileBinding
import com.google.android.material.snackbar.Snackbar
import utils.setVisible
import app.fetch.AuthViewModel
import app.fetch.MyListViewModel

class AccountFragment : BaseHiltFragment() {
    /**
     * Set in onCreateView, so onViewCreated, onResume and every method that touches a view depend
     * on it having run first.
     */
    lateinit var binding: FragmentProfileBinding
    lateinit var postsAdapter: MediaAdapter

    val watchlistViewModel: AuthViewModel by viewModels()
    private val userViewModel: MyListViewModel by viewModels()

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_profile, container, false)
        // id always holds the ID of the last lookup, so when any lookup returns null the code
        // falls through to the throw with that view's ID.
        var id = R.id.authBtn
        val authBtn = ViewBindings.findChildViewById<LinearLayout>(view, id)
        if (authBtn != null) {
            id = R.id.email
            val email = ViewBindings.findChildViewById<TextView>(view, id)
            if (email != null) {
                id = R.id.loader
                val loader = ViewBindings.findChildViewById<LinearProgressIndicator>(view, id)
                if (loader != null) {
                    id = R.id.name
                    val name = ViewBindings.findChildViewById<TextView>(view, id)
                    if (name != null) {
                        id = R.id.pic
                        val pic = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (pic != null) {
                            id = R.id.signOutBtn
                            val signOutBtn = ViewBindings.findChildViewById<LinearLayout>(view, id)
                            if (signOutBtn != null) {
                                id = R.id.title
                                // The title view must exist, but it is not kept in the binding.
                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                    id = R.id.watchlistContainer
                                    val watchlistContainer = ViewBindings.findChildViewById<LinearLayout>(view, id)
                                    if (watchlistContainer != null) {
                                        id = R.id.watchlistRecycler
                                        val watchlistRecycler = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                        if (watchlistRecycler != null) {
                                            id = R.id.watchlistBtn
                                            val watchlistBtn = ViewBindings.findChildViewById<LinearLayout>(view, id)
                                            if (watchlistBtn != null) {
                                                // A layout whose root is not a ConstraintLayout
                                                // throws ClassCastException here.
                                                val root = view as ConstraintLayout
                                                binding = FragmentProfileBinding(
                                                    root, authBtn, email, loader, name, pic,
                                                    signOutBtn, watchlistContainer, watchlistRecycler, watchlistBtn,
                                                )
                                                return root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the error message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so changes to the stored user made while the fragment was paused
        // show up.
        bindAuthState()

        // Refresh list if reload is pending
        if (repository.isMyListReload()) {
            // The flag is cleared before the refresh, so one pending reload causes one refresh.
            repository.setMyListReload(false)
            refreshWatchlist()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any host activity other than HomeActivity throws ClassCastException here.
        hostCallbacks = requireActivity() as HomeActivity

        binding.signOutBtn.setOnClickListener(ListClickListener(this, 0))

        binding.authBtn.setOnClickListener(ListClickListener(this, 1))

        binding.watchlistBtn.setOnClickListener(ListClickListener(this, 2))

        // Both observers use viewLifecycleOwner, so they are removed when the view is destroyed.
        // Observers therefore do not pile up across repeated onViewCreated calls.
        watchlistViewModel.authResult.observe(viewLifecycleOwner, FunctionObserverAdapter(7, ResourceHandler(0, this)))

        userViewModel.myListResult.observe(viewLifecycleOwner, FunctionObserverAdapter(7, ResourceHandler(1, this)))

        // Runs on every view creation, after both observers are attached.
        refreshWatchlist()
    }

    /**
     * Saves at most the first three stored entries and shows watchlistBtn only when there are
     * more. For example, 5 entries save 3 and show the button, 3 entries save all 3 and hide it,
     * and an empty list saves an empty MyList.
     */
    fun refreshWatchlist() {
        val watchList = repository.myList()
        // Only the first three entries are kept as the preview list.
        userViewModel.saveList(MyList(watchList.toList().take(3).toList()))
        binding.watchlistBtn.setVisible(watchList.size > 3)
    }

    fun showMessage(text: String) {
        // Snackbar's setAnchorView(int) looks the ID up in the activity and throws if no such view
        // exists.
        val snackbar = Snackbar.make(binding.root, text, Snackbar.LENGTH_SHORT)
        snackbar.setAnchorView(R.id.navigation)
        snackbar.show()
    }

    /** The preferences holder (stored user, My List). */
    val repository get() = viewModel


    /**
     * With no user, authBtn shows, the name is the guest title and the email line shows the
     * device's ANDROID_ID. With a user, signOutBtn shows along with the user's name, email and
     * picture.
     */
    fun bindAuthState() {
        val user: User? = repository.getCurrentUser()
        binding.authBtn.setVisible(user == null)
        binding.signOutBtn.setVisible(user != null)

        // Each branch yields a Glide request, so a single into call loads whichever picture was
        // chosen.
        val request = if (user == null) {
            // Guest: show default avatar and device ID.
            binding.name.text = getString(R.string.guest_account_title)
            val deviceId: String = Settings.Secure.getString(
                MainApp.appContext.contentResolver,
                Settings.Secure.ANDROID_ID,
            )
            binding.email.text = deviceId
            Glide.with(binding.pic)
                .load(Uri.parse("file:///android_asset/user.jpg"))
                .transform(CenterCrop())
        } else {
            // Signed-in: show real account info.
            binding.name.text = user.name
            binding.email.text = user.email
            Glide.with(binding.pic)
                .load(user.pic)
                .transform(CenterCrop())
        }

        request.into(binding.pic)
        // Lets the picture follow the view's outline, such as a rounded background, instead of its
        // rectangular bounds.
        binding.pic.clipToOutline = true
    }
}
