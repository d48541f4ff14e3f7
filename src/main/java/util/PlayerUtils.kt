package util

import android.util.Log
import java.net.URLDecoder

/** Debug log of the player screen. */
fun log(message: String) {
    Log.d("Player", message)
}

/**
 * Matches [url] against the rows of a player-config list (streamsConfig, subtitlesConfig): the
 * first item of a row is a URL-encoded regular expression that the whole URL must match, the
 * second an extra value handed on with the match. Gives (true, extra) for the first matching row,
 * else (false, "").
 */
fun matchConfig(url: String, config: List<List<String>>): Pair<Boolean, String> {
    for (row in config) {
        val pattern = URLDecoder.decode(row[0], "UTF-8")
        if (Regex(pattern).matches(url)) {
            return Pair(true, row.getOrElse(1) { "" })
        }
    }
    return Pair(false, "")
}

/** The stream URL that a streamsConfig row's extra value makes of the captured [url]: the value
 * is a template in which %url% stands for the captured URL. */
fun streamUrl(url: String, value: String): String = value.replace("%url%", url)
