/*
 * Resolves one server's embed for an episode. The request URL gets the server id, the fetched page
 * goes through the request's script in QuickJs, and a non-blank result becomes an Embed paired
 * with the episode. viewModel.server receives true at start, then false with that pair, "NO EMBED"
 * or the exception message.
 */
package app.fetch

import app.scrap.ScrapClient
import app.cash.quickjs.QuickJs
import com.android.app.models.Embed
import com.android.app.models.Episode
import com.android.app.models.Request
import com.android.app.models.Server
import app.util.StringJoins
import java.net.URLDecoder
import java.net.URLEncoder

class FetchServerTask(private val viewModel: ScrapViewModel, private val request: Request, private val server: Server, private val episode: Episode, private val index: Int, private val name: String, private val referer: String) {
    suspend fun run() {
        viewModel.server.postValue(viewModel.server.value!!.copy(true, null, null))
        try {
            // Every %serverID% in the URL is replaced, and a URL without it is fetched unchanged.
            val url = request.url.replace("%serverID%", server.id)
            val html = ScrapClient.apiService.fetchHtml(url, request.parseHeaders()).string()
            val dataJs = request.js
            val decodeDataJs = URLDecoder.decode(dataJs, "UTF-8")
            val encodeHtml = URLEncoder.encode(html, "UTF-8")
            // The request's script reads the URL-encoded page from the %data% placeholder
            val data = decodeDataJs.replace("%data%", encodeHtml)

            val embed = QuickJs.create().use { it.evaluate(data)?.toString()!! }
            // For index 2 and episode number 5, the Embed id is "embed_2_5" and its title is name
            // followed by " Episode 5"; referer is passed through as given.
            if (embed.isNotBlank()) viewModel.server.postValue(viewModel.server.value!!.copy(false, Pair(episode, Embed("embed_" + index + "_" + episode.number, name + " Episode " + episode.number, embed, referer)), null))
            else viewModel.server.postValue(viewModel.server.value!!.copy(false, null, "NO EMBED"))
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.server.postValue(viewModel.server.value!!.copy(false, null, e.message))
            StringJoins.logError(e, StringBuilder("ScrapViewModel ## fetchServer ## "))
        }
    }
}
