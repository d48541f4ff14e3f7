/*
 * Opens HomeActivity's search tab and checks the keyboard. It then checks that two quick queries
 * yield results only for the last, that clearing swaps in an empty adapter, and that a touch on
 * the results hides the keyboard.
 */
package com.android.app

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.PostsAdapter
import com.android.app.activities.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The search tab's keyboard and debounce (SearchTextWatcher, SearchDelayTask and the tasks they post). */
@RunWith(RobolectricTestRunner::class)
class SearchTest : ServedTest() {

    @Test
    fun typingSearchesOnceItPausesClearEmptiesTheResultsAndATouchHidesTheKeyboard() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val search = home.searchFragment
        val keyboard = shadowOf(home.getSystemService(InputMethodManager::class.java))
        val results = search.binding.e as RecyclerView
        // idleFor advances the looper's clock, so posts delayed by up to that long run; the
        // keyboard shows within 200 ms of the tab change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        home.binding.navigation.selectedItemId = R.id.menu_search
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(keyboard.isSoftInputVisible)

        search.searchInput.setText("star")
        search.searchInput.setText("long")
        // idle runs only what is already due, so the delayed search has not set an adapter yet.
        // The test then waits for posts 1 and 7, the results for the last query.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(results.adapter)
        assertTrue(waitFor { (results.adapter as PostsAdapter?)?.snapshot()?.items?.map { it.id } == listOf(1, 7) })

        val found = results.adapter
        search.binding.c.performClick()
        assertEquals(View.GONE, search.binding.c.visibility)
        assertTrue(waitFor { results.adapter !== found && results.adapter!!.itemCount == 0 })
        // the cleared query's results no longer load
        assertTrue(waitFor { collections(search) == 0 })

        // A single ACTION_DOWN at (1, 1) on the list is enough to hide the keyboard.
        results.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertFalse(keyboard.isSoftInputVisible)
    }
}
