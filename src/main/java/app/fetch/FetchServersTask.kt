/*
 * Lists the servers for one episode. It fills %epID% in the request URL with the episode id, runs
 * the request's script on the fetched page in QuickJs and parses the JSON it returns into servers.
 * viewModel.servers is set true at start, then false with the episode and its servers, "NO
 * SERVERS" for an empty list, or the exception message.
 */
package app.fetch

import app.scrap.ScrapClient
import app.cash.quickjs.QuickJs
import com.android.app.models.Episode
import com.android.app.models.Request
import com.android.app.models.Server
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.util.StringJoins
import java.net.URLDecoder
import java.net.URLEncoder

class FetchServersTask(private val viewModel: ScrapViewModel, private val request: Request, private val episode: Episode) {
    suspend fun run() {
        viewModel.servers.postValue(viewModel.servers.value!!.copy(true, null, null))
        try {
            val url = request.url.replace("%epID%", episode.id)
            val html = ScrapClient.apiService.fetchHtml(url, request.parseHeaders()).string()
            val dataJs = request.js
            val decodeDataJs = URLDecoder.decode(dataJs, "UTF-8")
            // After percent-encoding, the page text holds only letters, digits, '.', '-', '*',
            // '_', '+' and '%', so quotes and newlines cannot end a string in the script, which
            // has to decode the text itself.
            val encodeHtml = URLEncoder.encode(html, "UTF-8")
            // The request's script reads the URL-encoded page from the %data% placeholder
            val data = decodeDataJs.replace("%data%", encodeHtml)

            val json = QuickJs.create().use { it.evaluate(data)?.toString()!! }
            val type = object : TypeToken<List<Server>>() {}.type
            val servers: List<Server> = Gson().fromJson(json, type)
            if (servers.isEmpty()) viewModel.servers.postValue(viewModel.servers.value!!.copy(false, null, "NO SERVERS"))
            else viewModel.servers.postValue(viewModel.servers.value!!.copy(false, Pair(episode, servers), null))
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.servers.postValue(viewModel.servers.value!!.copy(false, null, e.message))
            StringJoins.logError(e, StringBuilder("ScrapViewModel ## fetchServers ## "))
        }
    }
}
