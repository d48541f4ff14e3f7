/*
 * Drives the post, category, My List, providers and subscribe screens under Robolectric against
 * StandInServer, using ServedTest's per-test server, waitFor and collections. JUnit runs
 * ServedTest's @Before before newAccount, which resets the preferences the tests share and keeps
 * prefs for reading saved state. The helpers open a loaded post, start subscribe with its button
 * pressed, take and check the next started activity, click a laid-out row, read the newest
 * snackbar and call a swipe-refresh listener directly. Each test then changes server data or
 * preferences and checks texts, visibility, started intents and the stored user or list.
 */
package com.android.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.prefs.PrefsViewModel
import app.prefs.ResetUserJob
import app.prefs.SetIsDemoJob
import app.prefs.SetMyListAction
import app.subscribe.WebAppBridge
import com.android.app.activities.CategoryActivity
import com.android.app.activities.EpisodesActivity
import com.android.app.activities.MyListActivity
import com.android.app.activities.PostActivity
import com.android.app.activities.ProvidersActivity
import com.android.app.activities.SubscribeActivity
import com.android.app.models.User
import java.time.Duration
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** The post, category, My List, providers and subscribe screens, with Google sign-in. */
@RunWith(RobolectricTestRunner::class)
class PostScreensTest : ServedTest() {
    lateinit var prefs: PrefsViewModel

    /**
     * runBlocking makes each reset finish before the test body runs.
     */
    @Before
    fun newAccount() = runBlocking {
        // Robolectric's framework credential service never answers; without it the app's provider does
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        // the tests of this process share the preferences file: not demo, no user, an empty My List
        prefs = PrefsViewModel(app)
        SetIsDemoJob(prefs, false)()
        ResetUserJob(prefs)()
        // SetMyListAction runs in the blocking coroutine's scope, which is passed as this.
        SetMyListAction(prefs, listOf())(this)
    }

    /**
     * A post counts as loaded once its loader is hidden and the title has text. If that never
     * happens, waitFor gives up after ten seconds and the assertion fails.
     */
    fun openPost(id: Int): PostActivity {
        val post = Robolectric.buildActivity(PostActivity::class.java, Intent(app, PostActivity::class.java).putExtra("POST_ID", id)).setup().get()
        assertTrue(waitFor { post.binding.loader.visibility != View.VISIBLE && post.binding.title.text.isNotEmpty() })
        return post
    }

    /**
     * The click comes right after setup, and sign-in and the page load follow asynchronously, so
     * callers wait for their effects.
     */
    fun subscribe(): SubscribeActivity = Robolectric.buildActivity(SubscribeActivity::class.java).setup().get()
        .also { it.binding.subscribeButton.performClick() }

    /**
     * Takes the next started intent off the app's queue and asserts its target class, so each call
     * consumes one intent.
     */
    fun started(screen: Class<*>): Intent = shadowOf(app).nextStartedActivity.also { assertEquals(screen.name, it.component!!.className) }

    /**
     * position is an index among the RecyclerView's attached child views, so the wait is for
     * enough rows to be bound and laid out.
     */
    fun clickRow(list: RecyclerView, position: Int) {
        assertTrue(waitFor { list.childCount > position })
        list.getChildAt(position).performClick()
    }

    fun lastSnackbar(screen: Activity): String? {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // a shown bar gives way to the next
        // Walks the decor view depth-first and collects the text of every view with the snackbar
        // text id. It returns the last text found, or null when there is none.
        fun texts(view: View): List<String> = when {
            view.id == R.id.snackbar_text -> listOf((view as TextView).text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> listOf()
        }
        return texts(screen.window.decorView).lastOrNull()
    }

    /**
     * Calls the refresh listener held in SwipeRefreshLayout's private mListener field, which runs
     * the screen's refresh without a gesture. It does not set isRefreshing, so a caller that
     * checks that flag sets it first.
     */
    fun pull(layout: SwipeRefreshLayout) = (SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        .apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    @Test
    fun aPostShowsItsServedTextsAndListsTogglesMyListWithASnackbarExpandsSharesAndOpensAListedPost() {
        val post = openPost(1)
        val b = post.binding
        // Served values for post 1, in the order of the bound views.
        assertEquals(listOf("The Long Night", "TV", "PG-13", "13+", "6.2", "2016", "Ongoing", "24 min", "Action, Drama"),
            listOf(b.title, b.type, b.rating, b.age, b.score, b.premiered, b.status, b.runtime, b.genres).map { it.text.toString() })
        assertEquals(listOf(2, 1, 4), listOf(post.commentsAdapter, post.likesAdapter, post.repliesAdapter).map { it.itemCount })
        assertTrue(waitFor { b.posterImage.drawable != null })
        // Set by hand because pull skips the gesture; the wait then needs the screen to clear the
        // flag after reloading.
        post.swipeRefresh.isRefreshing = true
        pull(post.swipeRefresh)
        assertTrue(waitFor { !post.swipeRefresh.isRefreshing && b.content.visibility == View.VISIBLE })

        // The first click saves id 1 and the second removes it, and each shows its own snackbar
        // text.
        b.watchlistButton.performClick()
        assertEquals(listOf(1), prefs.myList())
        assertEquals(View.VISIBLE, b.watchlistRemove.visibility)
        assertEquals("Added to My List", lastSnackbar(post))
        b.watchlistButton.performClick()
        assertEquals(listOf<Int>(), prefs.myList())
        assertEquals(View.VISIBLE, b.watchlistAdd.visibility)
        assertEquals("Removed from My List", lastSnackbar(post))

        b.overview.performClick()
        // The overview alternates between 1000 and 4 lines on each click.
        assertEquals(1000, b.overview.maxLines)
        b.overview.performClick()
        assertEquals(4, b.overview.maxLines)

        b.shareButton.performClick()
        // The share goes through a chooser whose wrapped intent carries the link as text.
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("${base}share/1", share.getStringExtra(Intent.EXTRA_TEXT))

        clickRow(b.commentsList, 1)
        // Row 1 of the comments list points at post 7.
        assertEquals(7, started(PostActivity::class.java).getIntExtra("POST_ID", 0))
    }

    @Test
    fun watchOnAnUnpaidAccountOpensSubscribeAndPlaysOnlyWhenItReturnsOk() {
        val post = openPost(1)
        // Watch asks for SubscribeActivity twice, and receiveResult hands CANCELED and then OK
        // back to the post as its activity result.
        for (result in listOf(Activity.RESULT_CANCELED, Activity.RESULT_OK)) {
            post.binding.watchButton.performClick()
            val asked = shadowOf(post).nextStartedActivityForResult.intent
            assertEquals(SubscribeActivity::class.java.name, asked.component!!.className)
            shadowOf(post).receiveResult(asked, result, null)
        }
        // one play, for the OK
        val play = generateSequence { shadowOf(app).nextStartedActivity }.filter { it.component?.className == EpisodesActivity::class.java.name }.single()
        assertEquals(1, play.getIntExtra("POST_ID", 0))
        assertEquals("The Long Night", play.getStringExtra("POST_TITLE"))
        assertTrue(play.getStringExtra("SCRAP_CONFIG")!!.contains("${base}scrap/episodes/1"))
    }

    @Test
    fun inDemoModeWatchOpensTheProvidersWhoseRowOpensItsPageAndAnEmptyOrBadListIsShown() {
        runBlocking { SetIsDemoJob(prefs, true)() }
        openPost(1).binding.watchButton.performClick()
        // The intent the post started is reused for ProvidersActivity, so its extras carry the
        // post's title over.
        val providers = Robolectric.buildActivity(ProvidersActivity::class.java, started(ProvidersActivity::class.java)).setup().get()
        assertEquals("The Long Night", providers.binding.title.text.toString())
        clickRow(providers.binding.list, 1)
        val page = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("${base}providers/2", page.dataString)

        // Feeds INTENT_DATA straight to the screen. An empty providers array shows the no-content
        // view and hides the list, and malformed JSON shows a snackbar whose text is not fixed.
        fun open(data: String) = Robolectric.buildActivity(ProvidersActivity::class.java,
            Intent(app, ProvidersActivity::class.java).putExtra("INTENT_DATA", data)).setup().get()
        val empty = open("{\"providers\":[]}")
        assertEquals(View.VISIBLE, empty.binding.noContent.visibility)
        assertEquals(View.GONE, empty.binding.list.visibility)
        val bad = open("{bad")
        assertTrue(lastSnackbar(bad)!!.isNotEmpty())
    }

    @Test
    fun subscribeSignsInAndLoadsThePaymentPageWithTheUserKeyThenTheStoredUserAndThePagesBridgeClosesIt() {
        val screen = subscribe()
        val web = shadowOf(screen.webView as WebView)
        // Waits first for a URL with a user key, then for the signed-in user to be stored, and
        // then compares the keys the two hold.
        assertTrue(waitFor { web.lastLoadedUrl?.contains("user-key=") == true })
        assertTrue(waitFor { prefs.getCurrentUser() != null })
        assertTrue(web.lastLoadedUrl.endsWith("user-key=" + prefs.getCurrentUser()!!.key))
        assertEquals(View.GONE, screen.binding.content.visibility)
        // ShadowWebView records loads without ever finishing a page, so the test calls the
        // client's onPageFinished itself to hide the loader.
        web.webViewClient.onPageFinished(screen.webView, web.lastLoadedUrl)
        assertEquals(View.GONE, screen.binding.loader.visibility)

        screen.binding.back.performClick()
        assertEquals(View.VISIBLE, screen.binding.content.visibility)
        assertEquals("about:blank", web.lastLoadedUrl)
        // the stored user goes straight to the page
        screen.binding.subscribeButton.performClick()
        assertTrue(web.lastLoadedUrl.endsWith("user-key=" + prefs.getCurrentUser()!!.key))

        // The page's bridge is registered under the JavaScript name APP.
        val bridge = web.getJavascriptInterface("APP") as WebAppBridge
        thread { bridge.showSnackbar("Thanks") }.join() // the page calls the bridge off the UI thread
        assertEquals("Thanks", lastSnackbar(screen))
        // The toast is posted from another thread, so the looper is idled before ShadowToast can
        // see it.
        thread { bridge.showToast("Saved") }.join()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        // Even when success is called on the test thread, it needs an idle before the screen is
        // finishing.
        bridge.success()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aPaidAccountsSubscribeReturnsOkAndThenItsPostPlaysAtOnce() {
        // On a paid account, subscribe finishes with RESULT_OK without a payment page, and the
        // watch button then plays the post directly.
        StandInServer.setPaid(true)
        val screen = subscribe()
        assertTrue(waitFor { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(waitFor { prefs.getCurrentUser() != null })

        openPost(1).binding.watchButton.performClick()
        assertEquals(1, started(EpisodesActivity::class.java).getIntExtra("POST_ID", 0))
    }

    @Test
    fun aUserTheServerResetsIsSignedOutOnThePostAndOnSubscribeAndAPostItLacksShowsTheError() {
        // The key is one the server never issued: the post still loads, but the stored user is
        // cleared.
        runBlocking { prefs.saveUser(User("Old", "old@localhost", "", "a-key-the-server-never-gave")) }
        assertEquals("The Long Night", openPost(1).binding.title.text.toString())
        assertTrue(waitFor { prefs.getCurrentUser() == null })

        // resetAuth makes the next sign-in fail, which leaves no user and the subscribe content
        // still shown.
        StandInServer.data.addProperty("resetAuth", true)
        val screen = subscribe()
        assertTrue(waitFor { lastSnackbar(screen) == "Sign-in failed" })
        assertNull(prefs.getCurrentUser())
        assertEquals(View.VISIBLE, screen.binding.content.visibility)

        // Post 99 is not served, so the post screen shows the generic error and keeps its content
        // hidden.
        val missing = Robolectric.buildActivity(PostActivity::class.java, Intent(app, PostActivity::class.java).putExtra("POST_ID", 99)).setup().get()
        assertTrue(waitFor { lastSnackbar(missing) == "Unknown error" })
        assertEquals(View.GONE, missing.binding.content.visibility)
    }

    @Test
    fun aCategoryPagesItsServedPostsUnderItsTitleAndOneOpensItsPost() {
        // With pages of 2, the five posts arrive in three pages of 2, 2 and 1. Measuring and
        // laying out the list on each poll gives it a size, so it binds rows and the paging
        // adapter asks for the next page as the end comes into view.
        StandInServer.data.addProperty("pageSize", 2)
        val category = Robolectric.buildActivity(CategoryActivity::class.java, Intent(app, CategoryActivity::class.java)
            .putExtra("CATEGORY_ID", 1).putExtra("CATEGORY_TITLE", "Action")).setup().get()
        val list = category.binding.rvPostList
        assertTrue(waitFor {
            list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            category.postsAdapter.snapshot().items.map { it.id } == listOf(1, 3, 4, 7, 9)
        })
        assertEquals("Action", category.binding.tvPageTitle.text.toString())
        pull(category.swipeRefresh)
        // One collection after the pull shows that the refresh replaced the earlier load rather
        // than adding a second one.
        assertTrue(waitFor { collections(category) == 1 && category.postsAdapter.snapshot().items.isNotEmpty() })
        clickRow(list, 2)
        // Row 2 is the third post, id 4.
        assertEquals(4, started(PostActivity::class.java).getIntExtra("POST_ID", 0))
    }

    @Test
    fun myListShowsItsEmptyStateThenTheSavedPostsOnAPullOpensOneShowsAFailedPullAndGoesBack() {
        val myList = Robolectric.buildActivity(MyListActivity::class.java).setup().get()
        // With the empty list set by newAccount, swipeRefresh is GONE.
        assertTrue(waitFor { myList.binding.f.visibility == View.VISIBLE && myList.swipeRefresh.visibility == View.GONE })

        runBlocking { SetMyListAction(prefs, listOf(3, 1))(this) }
        pull(myList.swipeRefresh)
        // The posts come back in the saved order 3, 1, not sorted by id.
        assertTrue(waitFor { myList.postsAdapter.snapshot().items.map { it.id } == listOf(3, 1) })
        assertEquals(View.GONE, myList.binding.f.visibility)
        clickRow(myList.binding.g as RecyclerView, 0)
        assertEquals(3, started(PostActivity::class.java).getIntExtra("POST_ID", 0))
        assertTrue(waitFor { collections(myList) == 1 })
        // With the server stopped, the pull fails with the generic error; ServedTest's @After
        // stops the server again.
        StandInServer.stop()
        pull(myList.swipeRefresh)
        assertTrue(waitFor { lastSnackbar(myList) == "Unknown error" })

        myList.binding.c.performClick()
        assertTrue(myList.isFinishing)
    }
}
