/*
 * Turns loading results into screen state for the player activity: a kind of 0 routes each
 * Resource to the config path, and any other kind routes it to the subtitle path. The class is
 * itself a function of Resource, so an instance can be passed wherever a (Resource<*>) -> Unit
 * callback is expected, and invoke just forwards to handleResource. The config path stores
 * activity.playerConfig, wipes the cache or cookies as flagged, configures the web view and loads
 * the embed URL. The subtitle path stores activity.subtitles, fills subtitlesList and
 * subtitleItems with one checkable button per subtitle, then starts the player through
 * PlayerActivity.setupPlayer.
 */
package app.player

import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.android.app.R
import com.android.app.activities.PlayerActivity
import com.android.app.models.PlayerConfig
import com.android.app.models.Resource
import com.android.app.models.Subtitle
import util.log
import kotlinx.coroutines.runBlocking
import widgets.SubtitleButton

class PlayerResourceHandler(private val activity: PlayerActivity, private val kind: Int) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        handleResource(resource)
    }

    fun handleResource(resource: Resource<*>) {
        when (kind) {
            0 -> handleConfig(resource)
            else -> handleSubtitles(resource)
        }
    }

    private fun handleConfig(resource: Resource<*>) {
        with(activity) {
            // The loader follows isLoading, but the rest of the method still runs, so a loading
            // resource without data stops at the null check below.
            if (resource.isLoading) {
                binding.loader.visibility = View.VISIBLE
            } else {
                binding.loader.visibility = View.GONE
            }

            // On error only a message is shown; the web view is left unconfigured and nothing is
            // loaded.
            if (resource.error != null) {
                showError(getString(R.string.oops))
            } else {
                resource.data ?: return

                playerConfig = resource.data as PlayerConfig

                if (playerConfig.clearCache) {
                    // walkBottomUp visits each child before its parent, so folders are already
                    // empty when they are deleted; cacheDir itself is visited last and is deleted
                    // too.
                    try {
                        // Loop through and delete all files / folders from cache
                        cacheDir.walkBottomUp().forEach { it.delete() }
                    } catch (e: Exception) {
                        log(e.message.toString())
                    }
                }

                if (playerConfig.clearCookies) {
                    // Remove all cookies
                    try {
                        CookieManager.getInstance().removeAllCookies(null)
                        CookieManager.getInstance().flush()
                    } catch (e: Exception) {
                        log(e.message.toString())
                    }
                }

                webView.setMixedContentAllowed(false)
                webView.setGeolocationEnabled(true)
                webView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorSurfaceVariant))
                webView.requestFocus(View.FOCUS_DOWN)
                webView.setThirdPartyCookiesEnabled(true)
                webView.setCookiesEnabled(true)
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                webView.settings.setJavaScriptEnabled(true)
                webView.settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
                webView.settings.setDomStorageEnabled(true)
                webView.settings.setDatabaseEnabled(true)
                webView.settings.setGeolocationEnabled(true)
                webView.settings.setSupportZoom(false)
                webView.settings.setBuiltInZoomControls(false)
                webView.settings.setDisplayZoomControls(false)
                webView.settings.setUseWideViewPort(false)
                webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY)
                webView.setVerticalScrollBarEnabled(true)
                webView.setHorizontalScrollBarEnabled(false)

                // 51426 is the request code used for the file picker
                webView.setListener(this, ActivityHolder(this), 51426)

                webView.setWebViewClient(
                    PlayerWebViewClient(this, 0)
                )

                val extraHeaders = playerConfig.embedHeaders()

                // Headers are passed only when the config supplies some; an empty map uses the
                // one-argument loadUrl.
                if (extraHeaders.isEmpty()) {
                    webView.loadUrl(embed.url)
                } else {
                    webView.loadUrl(embed.url, extraHeaders)
                }
            }
        }
    }

    private fun handleSubtitles(resource: Resource<*>) {
        with(activity) {
            // While loading nothing happens, so setupPlayer runs only once a final result arrives.
            if (resource.isLoading) return

            // An error skips the buttons but still falls through to setupPlayer, while missing
            // data without an error returns without starting the player.
            if (resource.error == null) {
                resource.data ?: return

                if ((resource.data as Collection<*>).isNotEmpty()) {
                    subtitles = resource.data as List<Subtitle>

                    // runBlocking holds the calling thread until the saved language has been read.
                    val defaultSubtitle = runBlocking { prefsViewModel.subtitleLanguage() }

                    subtitleItems.let { list ->
                        subtitles.forEach { sub ->
                            val button = SubtitleButton(this, null).apply {
                                layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                )
                                setBackgroundColor(ContextCompat.getColor(context, R.color.colorSurface))
                                textSize = 13f
                                isAllCaps = false
                                textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                                setCompoundDrawablesWithIntrinsicBounds(R.drawable.check, 0, 0, 0)
                                compoundDrawablePadding = 20
                                setTextColor(ContextCompat.getColor(context, R.color.textColor))
                                text = sub.label
                                this.setSubtitle(sub)
                                setOnClickListener(subtitleAdapter)
                                // Only the first subtitle whose label equals the saved language is
                                // checked, because later matches already see a checked button in
                                // the list. For example, with labels English, French and English
                                // and a saved value of English, only the first button is checked.
                                isChecked = !list.any { it.isChecked } && defaultSubtitle == sub.label
                            }

                            subtitlesList.addView(button)
                            list.add(button)
                        }

                        // When no label matched, the first button in subtitleItems is checked; the
                        // list cannot be empty here because at least one button was just added.
                        if (!list.any { it.isChecked }) {
                            list[0].isChecked = true
                        }
                    }
                }
            }

            PlayerActivity.setupPlayer(activity)
        }
    }
}
