package app.utils

import app.cash.quickjs.QuickJs
import java.net.URLDecoder
import java.net.URLEncoder

object SubtitleUtils {
    /**
     * Runs the matched subtitles script over the page, as the scrape tasks do: the URL-encoded
     * page replaces %data%, and the result is a JSON list of {file, label}.
     */
    fun extract(html: String, js: String): String {
        val data = URLDecoder.decode(js, "UTF-8").replace("%data%", URLEncoder.encode(html, "UTF-8"))
        return QuickJs.create().use { it.evaluate(data)?.toString() ?: "" }
    }
}
