/*
 * Loads subtitles for the player. The page at url is fetched with the given headers,
 * SubtitleUtils.extract pulls JSON for the language out of it, and the result is parsed and put
 * after an "OFF" entry. viewModel.subtitles is set true, then false with the list, "NO SUBTITLES"
 * when extraction gives blank text, or the exception message.
 */
package app.fetch

import app.scrap.ScrapClient
import app.utils.SubtitleUtils
import com.android.app.MainApp
import com.android.app.R
import com.android.app.models.Subtitle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.util.StringJoins
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class FetchSubtitlesTask(private val viewModel: PlayerViewModel, private val url: String, private val headers: Map<String, String>, private val language: String, continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.subtitles.postValue(viewModel.subtitles.value!!.copy(true, null, null))
        try {
            val html = ScrapClient.apiService.fetchHtml(url, headers).string()!!
            val json = SubtitleUtils.extract(html, language)
            if (json.isNotBlank()) {
                val type = object : TypeToken<List<Subtitle>>() {}.type
                // Non-blank text that Gson cannot read as a list of subtitles throws here and ends
                // in the catch.
                val subtitles: List<Subtitle> = Gson().fromJson(json, type)
                val subs = mutableListOf<Subtitle>()
                // The first entry lets the player switch subtitles off
                subs.add(Subtitle(MainApp.appContext.getString(R.string.subtitles_off_url), "OFF"))
                subs.addAll(subtitles)
                // Size 2 or more means at least one subtitle was parsed. Three parsed give four
                // entries, which are posted; none leaves only the OFF entry, so an empty list is
                // posted instead of an error.
                viewModel.subtitles.postValue(viewModel.subtitles.value!!.copy(false, if (subs.size >= 2) subs else listOf(), null))
            } else {
                viewModel.subtitles.postValue(viewModel.subtitles.value!!.copy(false, null, "NO SUBTITLES"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.subtitles.postValue(viewModel.subtitles.value!!.copy(false, null, e.message))
            StringJoins.logError(e, StringBuilder("PlayerViewModel ## fetchSubtitles ## "))
        }
    }
}
