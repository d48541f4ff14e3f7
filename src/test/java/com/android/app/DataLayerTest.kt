/*
 * Checks the app's data layer through real screens that fetch from the served data. The first test
 * opens every screen and confirms that each view model is the instance held in its screen's own
 * ViewModelStore, and that the screen's default factory refuses to build that class directly. The
 * second shows that My List changes made on PostActivity are stored, since a later MyListActivity
 * reads them. The third scrolls the latest-posts list to its end repeatedly, so that Paging
 * appends pages until the end of pagination is reported.
 */
package com.android.app

import android.content.Intent
import android.view.View
import android.view.View.MeasureSpec
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.paging.CombinedLoadStates
import app.helpers.Helpers
import com.android.app.activities.CategoryActivity
import com.android.app.activities.EpisodesActivity
import com.android.app.activities.HomeActivity
import com.android.app.activities.MyListActivity
import com.android.app.activities.PostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** View models through the app's factory, one preferences store across screens, paging. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest : ServedTest() {

    @Test
    fun eachScreenGetsItsViewModelsThroughTheAppsFactoryAndItsFetchFillsThem() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val post = Robolectric.buildActivity(PostActivity::class.java, Intent(app, PostActivity::class.java).putExtra("POST_ID", 1)).setup().get()
        // Reading post.post fails until the post has loaded; runCatching turns that into false, so
        // the wait simply keeps polling.
        assertTrue(waitFor { home.viewModel.config.value!!.data != null && home.homeFragment.homeViewModel.featuredLiveData.value!!.data != null && runCatching { post.post }.isSuccess })
        Helpers.playPost(post, post.post)
        // EpisodesActivity is built from the intent that playPost started, so it gets the same
        // extras a user's tap would give it.
        val episodes = Robolectric.buildActivity(EpisodesActivity::class.java, shadowOf(post).nextStartedActivity).setup().get()
        assertTrue(waitFor { episodes.viewModel.episodes.value!!.data != null })
        val category = Robolectric.buildActivity(CategoryActivity::class.java, Intent(app, CategoryActivity::class.java).putExtra("CATEGORY_ID", 1)).setup().get()
        val myList = Robolectric.buildActivity(MyListActivity::class.java).setup().get()
        val fragments = listOf(home.homeFragment, home.moviesFragment, home.seriesFragment, home.searchFragment, home.mySpaceFragment)
        // Each owner is paired with a view model read from it. The shared preferences view model
        // is added for every activity, and each tab fragment's own viewModel is added as well.
        val made: List<Pair<ViewModelStoreOwner, ViewModel>> = listOf(home to home.viewModel, post to post.relatedViewModel,
            episodes to episodes.viewModel, category to category.viewModel, home.homeFragment to home.homeFragment.homeViewModel,
            home.seriesFragment to home.seriesFragment.postsViewModel, home.searchFragment to home.searchFragment.searchViewModel,
            home.mySpaceFragment to home.mySpaceFragment.watchlistViewModel) +
            listOf(home, post, episodes, category, myList).map { it to it.prefsViewModel } + fragments.map { it to it.viewModel }
        for ((screen, viewModel) in made) {
            // it is the one in the screen's own store, and the screen's factory makes its class only through Hilt's creator
            assertSame(viewModel, ViewModelProvider(screen)[viewModel.javaClass])
            // The default factory comes from the screen itself, which is the factory a plain
            // ViewModelProvider(screen) would use.
            val factory = (screen as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
            // The message names the screen and class, so a failure shows which pair made the call
            // succeed.
            assertThrows("$screen ${viewModel.javaClass}", UnsupportedOperationException::class.java) { factory.create(viewModel.javaClass) }
        }
    }

    @Test
    fun aPostAddedToMyListOnThePostScreenIsReadByTheMyListScreenAfterARestart() {
        val controller = Robolectric.buildActivity(PostActivity::class.java, Intent(app, PostActivity::class.java).putExtra("POST_ID", 3)).setup()
        val post = controller.get()
        // the tests of this process share the preferences file: start from a list without the post
        if (post.binding.watchlistRemove.visibility == View.VISIBLE) post.binding.watchlistButton.performClick()
        // After the reset above, this click always adds post 3, whatever state the earlier tests
        // left behind.
        post.binding.watchlistButton.performClick()
        assertEquals(View.VISIBLE, post.binding.watchlistRemove.visibility)
        // The post screen is fully destroyed before My List opens, so the list can only come from
        // what was stored.
        controller.pause().stop().destroy()
        val myList = Robolectric.buildActivity(MyListActivity::class.java).setup().get()
        // Waits on the adapter snapshot, because My List loads its posts asynchronously.
        assertTrue(waitFor { myList.postsAdapter.snapshot().items.any { it.id == 3 } })
    }

    @Test
    fun theLatestTabLoadsPageAfterPageAsItScrollsAndStopsAtTheEnd() {
        val latest = Robolectric.buildActivity(HomeActivity::class.java).setup().get().seriesFragment
        var states: CombinedLoadStates? = null
        // Keeps the latest combined load states, so that the end of pagination can be checked once
        // appends stop.
        latest.postsAdapter.addLoadStateListener { states = it }
        // Robolectric performs no layout pass on its own. Measuring and laying out the list at
        // 1080x1920 after the scroll is what binds the last item, which is what makes Paging ask
        // for the next page.
        fun scrollToEnd() = latest.binding.recycler.run {
            scrollToPosition(latest.postsAdapter.itemCount - 1)
            measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        // The first page holds 5 posts; one scroll to the end brings in the second page of 5, for
        // 10 in total.
        assertTrue(waitFor { latest.postsAdapter.itemCount == 5 })
        scrollToEnd()
        assertTrue(waitFor { latest.postsAdapter.itemCount == 10 })
        // Scrolls again on every poll until an append reports the end. The served data holds 12
        // posts, so the last page adds 2.
        assertTrue(waitFor { scrollToEnd(); states!!.append.endOfPaginationReached })
        assertEquals((1..12).toList(), latest.postsAdapter.snapshot().items.map { it.id })
    }
}
