/*
 * Loads an episode list: it fetches the request's page, runs the request's script over it in a
 * fresh QuickJs engine and parses the script's JSON result into episodes. viewModel.episodes gets
 * a copy with true at start, then false with the list, "NO EPISODES" for an empty list, or the
 * exception message.
 */
package app.fetch

import app.scrap.ScrapClient
import com.android.app.models.Episode
import com.android.app.models.Request
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.util.StringJoins
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.cash.quickjs.QuickJs
import java.net.URLDecoder
import java.net.URLEncoder

class FetchEpisodesTask(private val viewModel: ScrapViewModel, private val request: Request, continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    /**
     * Lets the task run wherever a suspend function taking a CoroutineScope is expected; the scope
     * itself is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // This runs before the try, so episodes must already hold a value or !! throws out of run.
        viewModel.episodes.postValue(viewModel.episodes.value!!.copy(true, null, null))
        try {
            val html = ScrapClient.apiService.fetchHtml(request.url, request.parseHeaders()).string()
            val dataJs = request.js
            val decodeDataJs = URLDecoder.decode(dataJs, "UTF-8")
            val encodeHtml = URLEncoder.encode(html, "UTF-8")
            // The request's script reads the URL-encoded page from the %data% placeholder
            val data = decodeDataJs.replace("%data%", encodeHtml)

            // A null script result makes !! throw, and the catch reports it like any other
            // failure.
            val json = QuickJs.create().use { it.evaluate(data)?.toString()!! }
            val type = object : TypeToken<List<Episode>>() {}.type
            val episodes: List<Episode> = Gson().fromJson(json, type)
            if (episodes.isEmpty()) viewModel.episodes.postValue(viewModel.episodes.value!!.copy(false, null, "NO EPISODES"))
            else viewModel.episodes.postValue(viewModel.episodes.value!!.copy(false, episodes, null))
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.episodes.postValue(viewModel.episodes.value!!.copy(false, null, e.message))
            StringJoins.logError(e, StringBuilder("ScrapViewModel ## fetchEpisodes ## "))
        }
    }
}
