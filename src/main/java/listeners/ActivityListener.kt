/*
 * Switches HomeActivity's tabs when a bottom navigation item is picked. Each pick walks the five
 * (menu id, container, fragment) triples, shows only the matching container and stores that
 * fragment. It then returns true, so the menu marks the item as selected.
 */
package listeners

import android.view.MenuItem
import android.view.View
import app.ui.BaseHiltFragment
import com.android.app.R
import com.android.app.activities.HomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import utils.setVisible

/**
 * Bottom navigation of HomeActivity (kind 22): shows the chosen tab's container, hides the other
 * four and keeps the chosen fragment as currentFragment. Choosing search also focuses its input.
 */
class ActivityListener(
    private val kind: Int,
    private val activity: HomeActivity,
) : BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val binding = activity.binding
        val tabs: List<Triple<Int, View, BaseHiltFragment>> = listOf(
            Triple(R.id.menu_home, binding.flHome, activity.homeFragment),
            Triple(R.id.menu_movies, binding.flMovies, activity.moviesFragment),
            Triple(R.id.menu_series, binding.flSeries, activity.seriesFragment),
            Triple(R.id.menu_search, binding.flSearch, activity.searchFragment),
            Triple(R.id.menu_account, binding.flAccount, activity.mySpaceFragment),
        )
        for ((itemId, container, fragment) in tabs) {
            // setVisible(false) sets GONE, so hidden tabs take no space. A menu id that matches no
            // triple hides all five containers and leaves currentFragment unchanged.
            container.setVisible(itemId == item.itemId)
            if (itemId == item.itemId) activity.currentFragment = fragment
        }
        // Runs after the loop, so the search container is already visible when its input takes
        // focus.
        if (item.itemId == R.id.menu_search) activity.searchFragment.focusSearchInput()
        return true
    }
}
