/*
 * Checks every fetch job end to end. fetchAll starts eleven jobs the way their screens do and
 * waits until each LiveData settles. The first run has the server up, and each decoded answer must
 * hold known values. The second run has the server stopped, and each job must end with no data and
 * an error. The scrape and subtitle jobs depend on earlier results, so fetchAll reads the post and
 * the player config before starting them.
 */
package com.android.app

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.fetch.AuthViewModel
import app.fetch.CategoriesViewModel
import app.fetch.ConfigViewModel
import app.fetch.FetchCategoriesCoroutine
import app.fetch.FetchConfigCoroutine
import app.fetch.FetchEpisodesTask
import app.fetch.FetchPlayerConfigCoroutine
import app.fetch.FetchSubtitlesTask
import app.fetch.GoogleSignInCoroutine
import app.fetch.HomeViewModel
import app.fetch.MyListViewModel
import app.fetch.PlayerViewModel
import app.fetch.PostViewModel
import app.fetch.ScrapViewModel
import com.android.app.models.Category
import com.android.app.models.Embed
import com.android.app.models.Episode
import com.android.app.models.MyList
import com.android.app.models.PlayerConfig
import com.android.app.models.Request
import com.android.app.models.Resource
import com.android.app.models.ScrapConfig
import com.android.app.models.Server
import com.android.app.models.Subtitle
import com.android.app.network.responses.AuthResponse
import com.android.app.network.responses.ConfigResponse
import com.android.app.network.responses.HomeResponse
import com.android.app.network.responses.PostResponse
import com.android.app.network.responses.PostsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** The fetch jobs of app/fetch through ApiClient against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Suppress("UNCHECKED_CAST")
class ApiTest : ServedTest() {

    @Test
    fun eachFetchJobDecodesItsServedAnswerAndEndsInItsErrorStateWithoutTheServer() {
        // served keeps fetchAll's order: 0 config, 1 home, 2 categories, 3 my list, 4 post, 5
        // player config, 6 auth, 7 episodes, 8 servers, 9 server, 10 subtitles. Every cast below
        // relies on that order.
        val served = fetchAll().map { it.data }
        assertEquals(listOf("welcome-1"), (served[0] as ConfigResponse).messages.map { it.id })
        assertEquals("Star Drift", (served[1] as HomeResponse).featured.title)
        assertEquals(listOf(4, 1, 9, 6), (served[1] as HomeResponse).sections[0].posts.map { it.id })
        assertEquals(listOf("Action", "Comedy", "Drama", "Sci-Fi"), (served[2] as List<Category>).map { it.name })
        assertEquals(listOf(3, 1), (served[3] as PostsResponse).posts.map { it.id })
        (served[4] as PostResponse).run {
            assertEquals("The Long Night", title)
            assertEquals(listOf(1, 7), seasons.map { it.id })
            assertEquals(listOf("Local Store", "Corner Video"), providers!!.map { it.site })
        }
        assertEquals(mapOf("Referer" to base), (served[5] as PlayerConfig).embedHeaders())
        assertTrue((served[6] as AuthResponse).user.key.isNotEmpty())
        assertEquals(listOf("1-1", "1-2", "1-3"), (served[7] as List<Episode>).map { it.id })
        assertEquals(listOf("Server A", "Server B"), (served[8] as Pair<Episode, List<Server>>).second.map { it.name })
        // The expected URL is built from base, so the check holds whatever base the server was
        // given.
        assertEquals(base + "embed/1-1-a", (served[9] as Pair<Episode, Embed>).second.url)
        assertEquals(listOf("OFF", "English", "Español"), (served[10] as List<Subtitle>).map { it.label })

        StandInServer.stop()
        // After the server stops, no job may still be loading or hold data. The result's toString
        // is the failure message, so a failing run shows which Resource broke.
        for (result in fetchAll()) assertTrue(result.toString(), !result.isLoading && result.data == null && result.error != null)
    }

    /** Starts each fetch job of app/fetch as its screen starts it; gives what each one ends with. */
    private fun fetchAll(): List<Resource<*>> {
        val config = ConfigViewModel().apply { viewModelScope.launch(Dispatchers.IO, block = FetchConfigCoroutine(this, null)) }
        val home = HomeViewModel().apply { viewModelScope.launch(Dispatchers.IO) { fetchFeatured() } }
        val categories = CategoriesViewModel().apply { viewModelScope.launch(Dispatchers.IO, block = FetchCategoriesCoroutine(this, null)) }
        // Given a saved list of ids 3 and 1 instead of a network start; index 3 expects those
        // posts back in that same order.
        val myList = MyListViewModel().apply { saveList(MyList(listOf(3, 1))) }
        val post = PostViewModel().apply { viewModelScope.launch(Dispatchers.IO) { fetchPost("", 1) } }
        val player = PlayerViewModel().apply { viewModelScope.launch(Dispatchers.IO, block = FetchPlayerConfigCoroutine(this, base + "embed/1-1-a", null)) }
        val auth = AuthViewModel().apply { viewModelScope.launch(Dispatchers.IO, block = GoogleSignInCoroutine(this, app, null)) }
        // the scrape jobs run on the post's scrap config and the player config's subtitles script
        val scrapConfig = settled(post.post).data?.scrapConfig ?: Request("", base + "scrap", listOf()).let { ScrapConfig(it, it, it) }
        // Takes the second item of the first subtitlesConfig row as the script, or an empty string
        // when the player config has no data or no such list.
        val subtitlesJs = settled(player.liveData).data?.subtitlesConfig?.get(0)?.get(1) ?: ""
        // Episode 1-1 is the one whose servers (Server A, Server B) and embed 1-1-a the assertions
        // expect.
        val episode = Episode("1-1", "1")
        val scrap = ScrapViewModel().apply {
            viewModelScope.launch(Dispatchers.IO, block = FetchEpisodesTask(this, scrapConfig.episodes, null))
            // fetchServers and fetchServer are called without a launch here, unlike the episodes
            // task; each posts into its own LiveData of scrap.
            fetchServers(scrapConfig.servers, episode)
            fetchServer(scrapConfig.server, Server("1-1-a", "local", "EN", "Server A"), episode, 0, "The Long Night", base)
        }
        // Started last because it needs subtitlesJs, which exists only once the player config has
        // settled.
        player.viewModelScope.launch(Dispatchers.IO, block = FetchSubtitlesTask(player, base + "subtitles/1-1-a", mapOf(), subtitlesJs, null))
        // The order of this list is the index order that the test's casts rely on; settled waits
        // for each entry in turn.
        return listOf(config.liveData, home.liveData, categories.liveData, myList.liveData, post.post, player.liveData,
            auth.liveData, scrap.episodes, scrap.servers, scrap.server, player.subtitles).map { settled(it) }
    }

    private fun <R : Resource<*>> settled(result: LiveData<out R>): R {
        // waitFor keeps checking until the latest Resource carries data or an error, so one still
        // loading with neither keeps it waiting; when waitFor gives false, the message shows that
        // value.
        assertTrue("${result.value}", waitFor { result.value!!.data != null || result.value!!.error != null })
        return result.value!!
    }
}
