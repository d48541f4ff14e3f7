/*
 * Turns a list item click into navigation, where alpha picks both the expected item type and the
 * activity type that beta must be. Codes 0, 2, 4 and 5 take a Post and open it. Code 1 fetches
 * servers for an Episode, and code 3 opens a Season's id as a post. Any other code opens a
 * Provider's url.
 */
package app.player

import app.util.openPost
import app.util.openProvider
import com.android.app.activities.CategoryActivity
import com.android.app.activities.EpisodesActivity
import com.android.app.activities.MyListActivity
import com.android.app.activities.PostActivity
import com.android.app.activities.ProvidersActivity
import com.android.app.models.Episode
import com.android.app.models.Post
import com.android.app.models.Provider
import com.android.app.models.Season

class ItemClickHandler(private val alpha:Int, private val beta: Any?) :  (Any?) -> Unit {
    fun onPostClick(post: Post) {

        // Codes without a branch here, such as 1 or 3, make this a no-op. A beta of the wrong type
        // throws ClassCastException.
        if (alpha == 0) {
            openPost(beta as CategoryActivity, post.id)
        } else if (alpha == 2) {
            openPost(beta as MyListActivity, post.id)
        } else if (alpha == 4) {
            openPost(beta as PostActivity, post.id)
        } else if (alpha == 5) {
            openPost(beta as PostActivity, post.id)
        }
    }

    override fun invoke(p1: Any?) {// dispatches the clicked item to the handler chosen by alpha
        if (alpha == 0) {
            onPostClick(p1 as Post)
        } else if (alpha == 1) {
            val episode = p1 as Episode
            val activity = beta as EpisodesActivity
            activity.viewModel.fetchServers(activity.scrapConfig.servers, episode)
        } else if (alpha == 2) {
            onPostClick(p1 as Post)
        } else if (alpha == 3) {
            openPost(beta as PostActivity, (p1 as Season).id)
        } else if (alpha == 4) {
            onPostClick(p1 as Post)
        } else if (alpha == 5) {
            onPostClick(p1 as Post)
        } else {
            openProvider(beta as ProvidersActivity, (p1 as Provider).url)

        }
    }

}
