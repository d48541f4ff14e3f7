/*
 * Hosts the main screen: five fragments, each in its own container, a listener on the navigation,
 * and the server config fetched through ConfigViewModel. Each onCreate first removes fragments
 * left from a previous instance and then adds fresh ones. Once per launch, it opens the web URL or
 * post passed in the intent. appOpened is kept in the instance state so that a recreated activity
 * does not repeat that step.
 */
package com.android.app.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import com.android.app.R
import com.android.app.databinding.ActivityHomeBinding
import app.dispatch.UiCallback
import app.fetch.ConfigViewModel
import app.fetch.FetchConfigCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ActivityListener
import app.player.CastBaseActivity
import app.player.FunctionObserverAdapter
import app.player.TimerTaskHandler
import app.ui.AccountFragment
import app.ui.BaseHiltFragment
import app.ui.CategoryFragment
import app.ui.FeaturedFragment
import app.ui.MyListFragment
import app.ui.SearchFragment
import utils.AppUtils

class HomeActivity : CastBaseActivity() {
    lateinit var binding: ActivityHomeBinding
    private val fragmentManager = supportFragmentManager
    val homeFragment = FeaturedFragment()
    val moviesFragment = CategoryFragment()
    val seriesFragment = MyListFragment()
    val searchFragment = SearchFragment()
    val mySpaceFragment = AccountFragment()
    /**
     * Starts as homeFragment; loadContent compares it by reference to choose between finishing and
     * going to the home tab.
     */
    var currentFragment: BaseHiltFragment = homeFragment

    val viewModel: ConfigViewModel by viewModels()

    var appOpened = false

    /** The server's demo flag from the config; it shows the cast button. */
    var isDemo = false

    val openPostId: Int? get() = intent.extras?.getInt("OPEN_POST")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            appOpened = it.getBoolean("APP_OPENED")
        }
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupMediaRouteButton()
        // Drop fragments restored from a previous instance before adding fresh ones
        try {
            // Each fragment is removed in its own commit. Commits run in order, so these removals
            // happen before the adds queued below. Any exception is printed, and startup goes on.
            val fragments = supportFragmentManager.fragments
            for (fragment in fragments) {
                supportFragmentManager
                    .beginTransaction()
                    .remove(fragment)
                    .commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // All five adds share one transaction, so they are committed together.
        fragmentManager.beginTransaction().apply {
            add(binding.flHome.id, homeFragment, "homeFragment")
            add(binding.flMovies.id, moviesFragment, "moviesFragment")
            add(binding.flSeries.id, seriesFragment, "seriesFragment")
            add(binding.flSearch.id, searchFragment, "searchFragment")
            add(binding.flAccount.id, mySpaceFragment, "mySpaceFragment")
        }.commit()

        binding.navigation.setOnNavigationItemSelectedListener(ActivityListener(22, this@HomeActivity))

        binding.root.postDelayed(TimerTaskHandler(0, this@HomeActivity), 100)
        viewModel.config.observe(
            this@HomeActivity,
            FunctionObserverAdapter(1, UiCallback(8, this@HomeActivity))
        )
        viewModel.viewModelScope.launch(Dispatchers.IO, block = FetchConfigCoroutine(viewModel, null))

        // A URL extra takes priority, and the post id is tried only when there is no URL. An
        // OPEN_POST of 42 calls openPost with 42, while a missing key gives 0 from getInt and
        // opens nothing.
        if (!appOpened) {
            intent.extras?.getString("OPEN_WEB_URL")
                ?.let { url ->
                    AppUtils.openWebUrl(this, url)
                }
                ?: openPostId?.let { openPostId ->
                    if (openPostId > 0) AppUtils.openPost(this, openPostId)
                }
            // This is set even when neither extra was present, so the check runs once per launch.
            appOpened = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("APP_OPENED", appOpened)
    }

    /**
     * From the home tab this closes the activity; from any other tab it selects the home item
     * instead.
     */
    override fun loadContent() {
        if (currentFragment == homeFragment) {
            finish()
        } else {
            binding.navigation.selectedItemId = R.id.menu_home
        }
    }
}
