/*
 * Applies a loading, error or data resource to AccountFragment's views, choosing by kind: 0
 * handles an auth response, any other value a My List response. Both paths set the loader first
 * and stop with a message on an error. Auth data either clears the stored user and signs out when
 * its status asks for a reset, or saves the user and rebinds the auth state. List data rebuilds
 * the list adapter and switches between the empty view and the list.
 */
package app.ui

import app.ui.adapter.MediaAdapter
import com.android.app.R
import com.android.app.models.Resource
import com.android.app.network.responses.AuthResponse
import com.android.app.network.responses.PostsResponse
import utils.setShown as setActive
import utils.setVisible
import kotlinx.coroutines.runBlocking

class ResourceHandler(
    val kind: Int,
    val fragment: AccountFragment
) :
    (Resource<*>) -> Unit {

    override operator fun invoke(resource: Resource<*>) {
        when (kind) {
            0 -> handleAuth(resource)
            else -> handleMyList(resource)
        }
    }

    private fun handleAuth(resource: Resource<*>) {
        val loading = resource.isLoading
        fragment.binding.loader.setActive(loading)
        val error = resource.error
        if (error != null) {
            val preferences = fragment.viewModel
            // runBlocking waits until the stored user is cleared before sign-out and the message
            // run, blocking the calling thread meanwhile.
            runBlocking { preferences.clearUser() }
            fragment.watchlistViewModel.signOut(fragment.requireContext())
            fragment.showMessage(error)
            return
        }

        if (resource.data != null) {
            // The cast throws ClassCastException if the data is not an AuthResponse.
            val authResponse =
                resource.data as AuthResponse
            val user = authResponse.user
            if (authResponse.authStatus.resetAuth) {
                val preferences = fragment.viewModel
                runBlocking { preferences.clearUser() }
                fragment.watchlistViewModel.signOut(fragment.requireContext())
                fragment.showMessage(
                    fragment.getString(
                        R.string.err_credentials
                    )
                )
                return
            }

            val preferences = fragment.viewModel
            // The save completes before bindAuthState runs, since runBlocking waits for it.
            runBlocking { preferences.saveUser(user) }
            fragment.bindAuthState()
        }
    }

    private fun handleMyList(resource: Resource<*>) {
        val loading = resource.isLoading
        fragment.binding.loader.setActive(loading)
        if (resource.error != null) {
            fragment.showMessage("Error fetching My List")
            return
        }

        if (resource.data != null) {
            val posts =
                (resource.data as PostsResponse).posts
            // An empty list shows only the empty view; otherwise only the list is shown.
            fragment.binding.watchListEmpty.setVisible(posts.isEmpty())
            fragment.binding.watchListPosts.setVisible(!posts.isEmpty())
            // Each data resource replaces the fragment's adapter with a new one instead of
            // updating the old one.
            fragment.postsAdapter = MediaAdapter(
                1,
                ItemClickHandler(3, fragment)
            )
            fragment.binding.watchListPosts.adapter = fragment.postsAdapter
            fragment.binding.watchListPosts.isNestedScrollingEnabled = false
            fragment.postsAdapter.submitList(posts)
        }
    }
}
