/*
 * Exercises HomeActivity's five bottom-navigation tabs as a user works them, against the data that
 * StandInServer serves. Tests change StandInServer.data mid-test and pull to refresh, in order to
 * see the change reach the screen. The preferences file is shared by every test in this process,
 * so each test starts with no user and an empty My List, and Glide is torn down afterwards. The
 * helpers open a tab, fire a refresh, click a row once it exists, check the next started screen
 * and read snackbar texts from the window.
 */
package com.android.app

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.prefs.PrefsViewModel
import app.prefs.SetMyListAction
import app.ui.adapter.MediaAdapter
import com.android.app.activities.CategoryActivity
import com.android.app.activities.HomeActivity
import com.android.app.activities.MyListActivity
import com.android.app.activities.PostActivity
import com.android.app.models.Category
import com.android.app.models.Post
import com.bumptech.glide.Glide
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import standin.server.StandInServer

/** The five tabs of HomeActivity as a user works them. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest : ServedTest() {
    /**
     * Assigned anew before every test. It reads and writes the same store the screens use, so
     * tests can set state up and check it through this object.
     */
    lateinit var prefs: PrefsViewModel

    @Before
    fun resetPreferences() = runBlocking {
        // the tests of this process share the preferences file: no user, an empty My List
        prefs = PrefsViewModel(app)
        prefs.clearUser()
        // The action is invoked with runBlocking's scope and writes an empty list.
        SetMyListAction(prefs, listOf())(this)
    }

    /** Glide outlives the test in this process: its loads still queued would hold up the next test's. */
    @After
    fun releaseImages() = Glide.tearDown()

    /** The home screen as a user finds it, a moment after it starts, on [tab]. */
    fun open(tab: Int) = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        .also { it.binding.navigation.selectedItemId = tab }

    /** Pulls the list down: the layout calls its refresh listener. */
    fun pull(layout: SwipeRefreshLayout) = (SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        .apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    fun clickRow(list: RecyclerView, position: Int) {
        // Rows appear only after the data arrives, so the click waits for the row at that position
        // to be bound.
        assertTrue(waitFor { list.childCount > position })
        list.getChildAt(position).performClick()
    }

    /**
     * Reads from the application's queue, because the screens start activities from fragments and
     * adapters; fails if the next started screen is of the wrong class.
     */
    fun started(screen: Class<*>): Intent = shadowOf(app).nextStartedActivity.also { assertEquals(screen.name, it.component!!.className) }

    /** The texts of the snackbars shown in the window, oldest first. */
    fun snackbars(view: View): List<String> = when {
        // Walks the view tree depth first; for example, two bars shown one after another give
        // their texts in showing order.
        view.id == R.id.snackbar_text -> listOf((view as TextView).text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { snackbars(view.getChildAt(it)) }
        else -> listOf()
    }

    fun lastSnackbar(home: HomeActivity): String? {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // a shown bar gives way to the next
        return snackbars(home.window.decorView).lastOrNull()
    }

    @Test
    fun theHomeTabSharesOpensDetailsTogglesMyListWithASnackbarAndRefreshes() {
        // Post 4 (index 3) is the featured post. Its share template uses placeholders, which the
        // app fills with its name and id, giving "App (zorox)".
        StandInServer.data.getAsJsonArray("posts")[3].asJsonObject.addProperty("share", "%app_name% (%app_id%) ${base}share/4")
        val home = open(R.id.menu_home)
        val featured = home.homeFragment
        assertTrue(waitFor { featured.binding.featuredTitle.text.toString() == "Star Drift" })

        featured.binding.featuredShare.performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual share intent, whose text is checked.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("App (zorox) ${base}share/4", share.getStringExtra(Intent.EXTRA_TEXT))
        featured.binding.featuredWatch.performClick()
        assertEquals(4, started(PostActivity::class.java).getIntExtra("POST_ID", 0))

        featured.binding.featuredWatchlist.performClick()
        // The featured button toggles: the first click adds post 4 and the second removes it, and
        // each click swaps which icon is visible.
        assertEquals(listOf(4), prefs.myList())
        assertEquals(View.VISIBLE, featured.binding.watchlistRemove.visibility)
        assertEquals(View.GONE, featured.binding.watchlistAdd.visibility)
        assertEquals("Added to My List", lastSnackbar(home))
        featured.binding.featuredWatchlist.performClick()
        assertEquals(listOf<Int>(), prefs.myList())
        assertEquals(View.VISIBLE, featured.binding.watchlistAdd.visibility)
        assertEquals("Removed from My List", lastSnackbar(home))

        // Makes post 12 the featured one, so the refresh can be seen by its title changing.
        StandInServer.data.getAsJsonObject("home").addProperty("featured", 12)
        pull(featured.swipeRefresh)
        assertTrue(waitFor { featured.binding.featuredTitle.text.toString() == "Last Signal" })
    }

    @Test
    fun withoutTheServerTheHomeTabHidesItsContentAndSaysSoThenAPullBringsItBack() {
        // With the server stopped before the screen opens, the first fetch ends in an error.
        StandInServer.stop()
        val home = open(R.id.menu_home)
        val featured = home.homeFragment
        assertTrue(waitFor { featured.homeViewModel.featuredLiveData.value!!.error != null })
        assertEquals(View.GONE, featured.binding.content.visibility)
        // The error bar may already be gone, so every bar in the window is searched rather than
        // just the last one.
        assertTrue("Unknown error" in snackbars(home.window.decorView))

        // Restarting on the same port lets the pull reach the server again.
        StandInServer.start(StandInServer.DEFAULT_PORT)
        pull(featured.swipeRefresh)
        assertTrue(waitFor { featured.binding.featuredTitle.text.toString() == "Star Drift" })
        assertEquals(View.VISIBLE, featured.binding.content.visibility)
    }

    @Test
    fun theCategoriesTabListsTheServedCategoriesAgainOnAPullAndOneOpensItsCategory() {
        val categories = open(R.id.menu_movies).moviesFragment
        fun names() = categories.adapter.currentList.map { (it as Category).name }
        assertTrue(waitFor { names() == listOf("Action", "Comedy", "Drama", "Sci-Fi") })
        // Removes "Action", so the refreshed list can be told apart from the first one.
        StandInServer.data.getAsJsonArray("categories").remove(0)
        pull(categories.swipeRefresh)
        assertTrue(waitFor { names() == listOf("Comedy", "Drama", "Sci-Fi") })

        clickRow(categories.binding.recyclerView, 0)
        val category = started(CategoryActivity::class.java)
        // "Comedy" is now the first row and carries category id 2.
        assertEquals(2, category.getIntExtra("CATEGORY_ID", 0))
        assertEquals("Comedy", category.getStringExtra("CATEGORY_TITLE"))
    }

    @Test
    fun aPostOfAHomeSectionOfTheLatestTabAfterAPullAndOfTheSearchResultsOpensThePostScreen() {
        val home = open(R.id.menu_home)
        val sections = home.homeFragment.binding.sections
        assertTrue(waitFor { sections.childCount > 0 })
        // Row 1 of the first home section is post 1.
        clickRow(sections.getChildAt(0).findViewById<RecyclerView>(R.id.posts)!!, 1)
        assertEquals(1, started(PostActivity::class.java).getIntExtra("POST_ID", 0))

        home.binding.navigation.selectedItemId = R.id.menu_series
        val latest = home.seriesFragment
        assertTrue(waitFor { latest.postsAdapter.snapshot().items.firstOrNull()?.id == 1 })
        // Removing the first served post makes post 2 the first in the list after a pull.
        StandInServer.data.getAsJsonArray("posts").remove(0)
        pull(latest.swipeRefresh)
        assertTrue(waitFor { latest.postsAdapter.snapshot().items.firstOrNull()?.id == 2 })
        // one collection of the list runs, after a pull and after its view is made anew
        fun collections() = collections(latest) + collections(latest.viewLifecycleOwner)
        assertTrue(waitFor { collections() == 1 })
        // Detaching and attaching destroys and recreates the fragment's view; the count afterwards
        // shows that collection did not double.
        home.supportFragmentManager.beginTransaction().detach(latest).commitNow()
        home.supportFragmentManager.beginTransaction().attach(latest).commitNow()
        assertTrue(waitFor { collections() == 1 && latest.postsAdapter.snapshot().items.firstOrNull()?.id == 2 })
        clickRow(latest.binding.recycler, 0)
        assertEquals(2, started(PostActivity::class.java).getIntExtra("POST_ID", 0))

        home.binding.navigation.selectedItemId = R.id.menu_search
        home.searchFragment.searchInput.setText("coast")
        // Typing alone starts the search; the first result for "coast" is post 9.
        clickRow(home.searchFragment.binding.e as RecyclerView, 0)
        assertEquals(9, started(PostActivity::class.java).getIntExtra("POST_ID", 0))
    }

    @Test
    fun theAccountTabShowsTheGuestThenTheSignedInUserAndSignsOutAndAServerResetLeavesTheGuest() {
        // Robolectric's framework credential service never answers; without it the app's provider does
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        val home = open(R.id.menu_account)
        val account = home.mySpaceFragment.binding
        fun shown() = listOf(account.name.text.toString(), account.email.text.toString(),
            account.authBtn.visibility == View.VISIBLE, account.signOutBtn.visibility == View.VISIBLE)
        // A guest shows "Guest" and the device id set for this process, with sign-in visible and
        // sign-out hidden.
        assertEquals(listOf("Guest", "0123456789abcdef", true, false), shown())
        // An empty My List shows the empty view.
        assertTrue(waitFor { account.watchListEmpty.visibility == View.VISIBLE })

        account.authBtn.performClick()
        // Signing in goes through the app's own provider, which the server answers with a local
        // user.
        assertTrue(waitFor { shown() == listOf("Local User", "local.user@localhost", false, true) })
        assertEquals("Local User", prefs.getCurrentUser()!!.name)

        account.signOutBtn.performClick()
        assertEquals(listOf("Guest", "0123456789abcdef", true, false), shown())
        assertEquals("Sign out", lastSnackbar(home))
        assertNull(prefs.getCurrentUser())

        // With this flag set, the server offers no account, so sign-in fails and leaves the guest
        // shown.
        StandInServer.data.addProperty("resetAuth", true)
        account.authBtn.performClick()
        assertTrue(waitFor { lastSnackbar(home) == "No account available for sign-in" })
        assertEquals(listOf("Guest", "0123456789abcdef", true, false), shown())
        assertNull(prefs.getCurrentUser())
    }

    @Test
    fun theAccountTabPreviewsTheFirstThreeOfMyListFollowsAChangeOnResumeAndOpensThem() {
        // Four posts are stored before the screen opens; the preview shows only the first three of
        // them.
        runBlocking { SetMyListAction(prefs, listOf(4, 1, 9, 6))(this) }
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        val account = home.mySpaceFragment
        home.binding.navigation.selectedItemId = R.id.menu_account
        fun preview() = (account.binding.watchListPosts.adapter as MediaAdapter?)?.currentList?.map { (it as Post).id }
        assertTrue(waitFor { preview() == listOf(4, 1, 9) })
        // The button to open the whole list shows while the list holds more than the three posts
        // in the preview.
        assertEquals(View.VISIBLE, account.binding.watchlistBtn.visibility)
        clickRow(account.binding.watchListPosts, 2)
        assertEquals(9, started(PostActivity::class.java).getIntExtra("POST_ID", 0))
        account.binding.watchlistBtn.performClick()
        // The call only checks that MyListActivity was the screen started.
        started(MyListActivity::class.java)

        // the home tab takes the featured post (4) out of the list; the preview follows when the screen resumes
        home.binding.navigation.selectedItemId = R.id.menu_home
        assertTrue(waitFor { home.homeFragment.binding.featuredTitle.text.isNotEmpty() })
        // Post 4 is in the list, so this click removes it.
        home.homeFragment.binding.featuredWatchlist.performClick()
        home.binding.navigation.selectedItemId = R.id.menu_account
        // The removal sets a reload flag that the account tab checks.
        assertTrue(waitFor { prefs.isMyListReload() })
        // The preview is rebuilt only when the screen resumes, after the flag is set.
        controller.pause().resume()
        assertTrue(waitFor { preview() == listOf(1, 9, 6) })
        // With three posts left, the button to the full list hides.
        assertEquals(View.GONE, account.binding.watchlistBtn.visibility)
    }
}
