/*
 * Plays one video full screen, passed in as JSON under the intent key INTENT_DATA. onCreate binds
 * the views, gives the buttons their PlayerClickListener instances, observes the view model's
 * config and error state, and starts FetchPlayerConfigCoroutine on the IO dispatcher. setupPlayer
 * then builds an ExoPlayer from the activity's streamUrl, subtitles and requestHeaders, resumes
 * the saved position and starts a one-second timer. When a Cast session is connected, onCastReady
 * sends the same stream and subtitles to the remote client and local playback is paused. showError
 * and onDestroy tear down the web view, and onDestroy also releases the player and cancels the
 * timer.
 */
package com.android.app.activities

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Tracks
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import androidx.viewbinding.ViewBindings

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.media3.ui.PlayerView
import androidx.media3.ui.SubtitleView

import com.android.app.R
import com.android.app.models.Embed
import com.android.app.models.PlayerConfig
import com.android.app.models.Quality
import com.android.app.models.Subtitle
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.common.images.WebImage
import com.google.android.gms.common.internal.Preconditions
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.gson.Gson

import im.delight.android.webview.AdvancedWebView

import java.util.ArrayList
import java.util.HashMap
import java.util.Timer

import app.player.CastBaseActivity
import app.player.PlayerClickListener
import app.player.CastStatusCallback
import app.player.FunctionObserverAdapter
import app.player.PlayerListener
import app.player.PlayerResourceHandler
import app.player.TimerTaskHandler

import com.android.app.databinding.ActivityPlayerBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import widgets.QualityButton
import widgets.SubtitleButton

import app.prefs.PositionLoader
import app.prefs.LanguageLoader
import app.prefs.ResizeModeLoader

import app.fetch.FetchPlayerConfigCoroutine
import app.fetch.PlayerViewModel

import util.log

@SuppressLint("SetJavaScriptEnabled")
class PlayerActivity : CastBaseActivity() {

    /**
     * Created by the viewModels delegate, so it is scoped to this activity and outlives
     * configuration changes; its configState and errorState are observed in onCreate.
     */
    val viewModel: PlayerViewModel by viewModels()

    @JvmField var lastTitle: String? = null
    /**
     * Handed to the HTTP data source in setupPlayer as default request properties, so these
     * headers go with every media request the local player makes.
     */
    @JvmField var requestHeaders: MutableMap<String, String> = HashMap()
    @JvmField var extraHeaders: MutableMap<String, String> = HashMap()
    /**
     * Stays null until setupPlayer builds it; onPause, onDestroy and hideSettingsTab check for
     * null before using it.
     */
    @JvmField var exoPlayer: ExoPlayer? = null
    @JvmField var castReady = false
    @JvmField var selectedQuality: String? = null
    lateinit var playerConfig: PlayerConfig

    /**
     * Read by onResume, which calls unlockScreen whenever this is true.
     */
    var controlsLocked = false
    lateinit var binding: ActivityPlayerBinding

    lateinit var embed: Embed
    /**
     * Must be assigned before setupPlayer or onCastReady runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var streamUrl: String
    /**
     * Starts empty; while empty, setupPlayer adds no side-loaded tracks and onCastReady sends no
     * media tracks.
     */
    @JvmField var subtitles: List<Subtitle> = ArrayList()
    lateinit var webView: AdvancedWebView
    lateinit var exoPlayerView: PlayerView
    lateinit var playerControls: ConstraintLayout
    lateinit var subtitleView: SubtitleView
    lateinit var backButton: MaterialButton
    lateinit var lockScreenButton: MaterialButton
    lateinit var unlockScreenButton: MaterialButton
    lateinit var settingsButton: MaterialButton
    lateinit var resizeButton: MaterialButton
    lateinit var trackSelector: Tracks.Group
    lateinit var settingsTab: ConstraintLayout
    lateinit var subtitlesList: LinearLayout
    lateinit var subtitleAdapter: PlayerClickListener
    lateinit var qualitiesList: LinearLayout
    lateinit var qualityAdapter: PlayerClickListener

    /**
     * Set by setupPlayer, then cancelled and purged in onDestroy.
     */
    var progressTimer: Timer? = null

    @JvmField var castPending: Boolean = false

    @JvmField val subtitleItems = ArrayList<SubtitleButton>()
    @JvmField val qualityItems = ArrayList<Quality>()
    @JvmField val pendingRequests = ArrayList<QualityButton>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)

        // Inflates the layout and binds its views, reporting the first missing one
        val view = layoutInflater.inflate(2131558432, null, false)
        // Each ID is written here just before its lookup, so when a lookup fails missingId still
        // holds that ID; if the first two views resolve and the third does not, the message names
        // 2131362040.
        var missingId = 2131361929
        binding = run lookup@{
            // findChildViewById returns null when the ID is absent, and the safe cast with the
            // elvis then leaves the labelled run block with null, skipping every later lookup.
            val settingsContent = ViewBindings.findChildViewById<View>(view, 2131361929) as MaterialButton? ?: return@lookup null
            missingId = 2131361966
            val closeSettingsButton = ViewBindings.findChildViewById<View>(view, 2131361966) as MaterialButton? ?: return@lookup null
            missingId = 2131362040
            val errorText = ViewBindings.findChildViewById<View>(view, 2131362040) as TextView? ?: return@lookup null
            missingId = 2131362041
            val errorView = ViewBindings.findChildViewById<View>(view, 2131362041) as LinearLayout? ?: return@lookup null
            missingId = 2131362043
            val errorButton = ViewBindings.findChildViewById<View>(view, 2131362043) as MaterialButton? ?: return@lookup null
            missingId = 2131362045
            val playerView = ViewBindings.findChildViewById<View>(view, 2131362045) as PlayerView? ?: return@lookup null
            missingId = 2131362189
            val loader = ViewBindings.findChildViewById<View>(view, 2131362189) as CircularProgressIndicator? ?: return@lookup null
            missingId = 2131362381
            val playerZone = ViewBindings.findChildViewById<View>(view, 2131362381) as ConstraintLayout? ?: return@lookup null
            missingId = 2131362392
            val qualities = ViewBindings.findChildViewById<View>(view, 2131362392) as LinearLayout? ?: return@lookup null
            missingId = 2131362448
            val settings = ViewBindings.findChildViewById<View>(view, 2131362448) as ConstraintLayout? ?: return@lookup null
            missingId = 2131362500
            val subtitleEntries = ViewBindings.findChildViewById<View>(view, 2131362500) as LinearLayout? ?: return@lookup null
            missingId = 2131362562
            val tracksButton = ViewBindings.findChildViewById<View>(view, 2131362562) as MaterialButton? ?: return@lookup null
            missingId = 2131362589
            val web = ViewBindings.findChildViewById<View>(view, 2131362589) as AdvancedWebView? ?: return@lookup null
            // Reached only when all lookups succeed; the root is cast to ConstraintLayout, which
            // throws ClassCastException if the layout's root is another type.
            ActivityPlayerBinding(
                view as ConstraintLayout, settingsContent, closeSettingsButton, errorText, errorView,
                errorButton, playerView, loader, playerZone, qualities, settings, subtitleEntries,
                tracksButton, web
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )

        // The inflated root becomes the content view before the findViewById calls below, because
        // those calls search the activity's window.
        setContentView(view)
        initCastContext()
        hideSystemBars()

        webView = binding.webView
        exoPlayerView = binding.exoPlayerView

        // These IDs are not in the binding, so they are fetched through findViewById; the !! turns
        // a missing view into a NullPointerException during onCreate.
        playerControls = findViewById(R.id.exo_player_controls)!!
        subtitleView = exoPlayerView.subtitleView!!
        backButton = findViewById(R.id.back_button)!!
        lockScreenButton = findViewById(R.id.lock_screen_button)!!
        unlockScreenButton = findViewById(R.id.unlock_screen_button)!!
        settingsButton = findViewById(R.id.settings_button)!!
        resizeButton = findViewById(R.id.resize_button)!!
        val titleTextView: TextView = findViewById(R.id.title_text)!!
        // runBlocking runs ResizeModeLoader to completion on this thread, and its result, cast to
        // Number, becomes the player view's resize mode.
        val resizeMode = (runBlocking(block = ResizeModeLoader(prefsViewModel, null)) as Number).toInt()
        exoPlayerView.setResizeMode(resizeMode)

        // A bottom padding of 110 pixels keeps captions clear of the lower edge of the player
        // view.
        subtitleView.setPaddingRelative(0, 0, 0, 110)

        settingsTab = binding.settingsTab
        subtitlesList = binding.subtitlesList
        // Stored rather than attached here; one listener is kept for subtitle entries and another
        // for quality entries.
        subtitleAdapter = PlayerClickListener(this, 0)

        qualitiesList = binding.qualitiesList
        qualityAdapter = PlayerClickListener(this, 3)

        // Each control gets its own PlayerClickListener, built with this activity and an integer
        // that tells the listeners apart.
        backButton.setOnClickListener(PlayerClickListener(this, 4))
        lockScreenButton.setOnClickListener(PlayerClickListener(this, 5))
        unlockScreenButton.setOnClickListener(PlayerClickListener(this, 6))
        settingsButton.setOnClickListener(PlayerClickListener(this, 7))
        binding.closeSettingsButton.setOnClickListener(PlayerClickListener(this, 8))
        settingsTab.setOnClickListener(PlayerClickListener(this, 9))
        binding.settingsContent.setOnClickListener(PlayerClickListener(this, 10))
        resizeButton.setOnClickListener(PlayerClickListener(this, 11))
        binding.tracksButton.setOnClickListener(PlayerClickListener(this, 1))
        binding.errorButton.setOnClickListener(PlayerClickListener(this, 2))

        // Observed with this activity as lifecycle owner, so updates arrive only while it is
        // started and the observers are removed when it is destroyed. Both observers are attached
        // before the fetch below is launched.
        viewModel.configState.observe(
            this, FunctionObserverAdapter(
                2,
                PlayerResourceHandler(
                    this,
                    0
                )
            )
        )
        viewModel.errorState.observe(
            this, FunctionObserverAdapter(
                2, PlayerResourceHandler(
                    this, 1
                )
            )
        )

        // If INTENT_DATA is missing, fromJson returns null and the cast to Embed throws
        // NullPointerException. That failure, or malformed JSON, is shown through showError
        // instead of crashing the activity.
        try {
            val gson = Gson()
            embed = gson.fromJson(intent.extras?.getString("INTENT_DATA"), Embed::class.java) as Embed

            backButton.text = embed.title
            val url = embed.url
            // The fetch runs on Dispatchers.IO in the view model's scope, so it is cancelled when
            // the view model is cleared, not when the activity is recreated.
            viewModel.viewModelScope.launch(Dispatchers.IO, block = FetchPlayerConfigCoroutine(viewModel, url, null))
        } catch (e: Exception) {
            showError(e.message.toString())
        }

    }

    /**
     * Closes the settings tab if it is open; the activity finishes only when the tab is already
     * hidden.
     */
    override fun loadContent() {
        if (settingsTab.visibility == View.VISIBLE) {
            hideSettingsTab()
        } else {
            finish()
        }

    }

    override fun onCastReady() {
        // Nothing is sent without a current session, and the remote client lookup below returns
        // early in the same way.
        if (castSession == null) return

        // Title and image come from embed, and the image is passed with zero width and height.
        val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE).apply {
            putString(MediaMetadata.KEY_TITLE, embed.title)
            addImage(WebImage(Uri.parse(embed.image), 0, 0))
        }

        val url = streamUrl

        // A subtitle's position in the list becomes its Cast track ID, so the first subtitle is
        // track 0 and the third is track 2. Each label serves as both name and language, and with
        // no subtitles the list is null and the media info carries no tracks.
        val mediaTracks: List<MediaTrack>? = if (subtitles.isNotEmpty()) {
            subtitles.mapIndexed { index, subtitle ->
                MediaTrack.Builder(index.toLong(), MediaTrack.TYPE_TEXT)
                    .setContentId(subtitle.file)
                    .setName(subtitle.label)
                    .setLanguage(subtitle.label)
                    .setSubtype(MediaTrack.SUBTYPE_SUBTITLES)
                    .build()
            }.takeIf { it.isNotEmpty() }
        } else null

        val remoteClient = castSession!!.remoteMediaClient ?: return

        val info = MediaInfo.Builder(url)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setMetadata(metadata)
            .setMediaTracks(mediaTracks)
            .build()

        if (1.0.compareTo(2.0) > 0 || 1.0.compareTo(0.5) < 0) {
            throw IllegalArgumentException("playbackRate must be between PLAYBACK_RATE_MIN and PLAYBACK_RATE_MAX")
        }

        // Autoplay is on, so the receiver starts playing at normal speed once loading finishes.
        val request = MediaLoadRequestData.Builder()
            .setMediaInfo(info)
            .setAutoplay(java.lang.Boolean.TRUE)
            .setCurrentTime(-1L)
            .setPlaybackRate(1.0)
            .build()

        // checkMainThread throws IllegalStateException off the main thread, so onCastReady may
        // only be called from it. The outcome of the load is reported to CastStatusCallback.
        Preconditions.checkMainThread("Must be called from the main thread.")
        val result = remoteClient.load(request)
        result.setResultCallback(CastStatusCallback(this))
    }

    /**
     * Reverses opening the settings: it hides the tab, hides the system bars again and resumes
     * local playback if a player exists.
     */
    fun hideSettingsTab() {
        settingsTab.visibility = View.GONE
        this@PlayerActivity.hideSystemBars()
        if (exoPlayer != null) {
            val player = exoPlayer
            player!!.play()
        }
        // The controller may be absent; hideController then does nothing.
        exoPlayerView.hideController()
    }

    /**
     * Each removal step has its own try, so a failure there never stops destroy. Both showError
     * and onDestroy call this, so it can run twice. The second time the view has no parent, the
     * cast throws, and that exception is swallowed.
     */
    fun destroyWebView() {
        webView.run {
            try {
                (parent as ViewGroup).removeView(this)
            } catch (e: java.lang.Exception) {
            }
            try {
                removeAllViews()
            } catch (e: java.lang.Exception) {
            }
            destroy()
        }
    }

    /**
     * Lays the window out edge to edge, hides the status and navigation bars, lets a swipe show
     * them only briefly, and sets the requested orientation. onResume, hideSettingsTab and
     * setupPlayer call it again, so the bars are hidden afresh after each of those steps.
     */
    fun hideSystemBars() {
        val controller: WindowInsetsControllerCompat

        WindowCompat.setDecorFitsSystemWindows(this@PlayerActivity.window, false)

        val window: Window = this@PlayerActivity.window
        val decorView: View = window.decorView

        controller = WindowInsetsControllerCompat(window, decorView)

        controller.hide(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        requestedOrientation = 6
    }

    /**
     * Replaces the player area with the error view and destroys the web view; the local player is
     * left as it is.
     */
    fun showError(s: String) {
        binding.playerZone.visibility = View.GONE
        destroyWebView()
        binding.errorText.setText(s)
        binding.errorView.visibility = View.VISIBLE
    }

    /**
     * Clears the lock flag, shows the controls and controller again, and hides the unlock button.
     */
    fun unlockScreen() {
        controlsLocked = false
        playerControls.visibility = View.VISIBLE
        unlockScreenButton.visibility = View.GONE
        exoPlayerView.showController()
    }

    /**
     * The web view is destroyed first. The player is then paused, stopped and released, and the
     * timer is cancelled and purged, so TimerTaskHandler gets no further runs. exoPlayer and
     * progressTimer keep their references afterwards.
     */
    override fun onDestroy() {
        destroyWebView()

        if (exoPlayer != null) {
            if (exoPlayer != null) {
                exoPlayer!!.pause()
            }
            if (exoPlayer != null) {
                exoPlayer!!.stop()
            }
            if (exoPlayer != null) {
                exoPlayer!!.release()
            }
        }
        if (progressTimer != null) {
            progressTimer!!.cancel()
            if (progressTimer != null) {
                progressTimer!!.purge()
            }
        }
        super.onDestroy()
    }

    /**
     * Only pauses: the player and its position are kept, and onResume does not restart playback.
     */
    override fun onPause() {
        super.onPause()
        if (exoPlayer != null) {
            val player = exoPlayer
            player!!.pause()
        }
    }

    /**
     * Returning to the activity always leaves the controls unlocked and shown. The two subtitle
     * calls apply the user's system caption style and text size.
     */
    override fun onResume() {
        super.onResume()
        hideSystemBars()
        exoPlayerView.showController()
        if (controlsLocked) unlockScreen()
        subtitleView.setUserDefaultStyle()
        subtitleView.setUserDefaultTextSize()
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0

        @JvmStatic
        fun setupPlayer(activity: PlayerActivity) {
            activity.exoPlayerView.visibility = View.VISIBLE
            activity.binding.loader.visibility = View.VISIBLE

            val subList = ArrayList<MediaItem.SubtitleConfiguration>()

            // Each subtitle becomes a side-loaded track using its file URI, its MIME type and its
            // label, which is also its language so that the preferred language can pick it.
            if (activity.subtitles.isNotEmpty()) {
                for (subtitle in activity.subtitles) {
                    val uri = Uri.parse(subtitle.file)
                    val subtitleBuilder = MediaItem.SubtitleConfiguration.Builder(uri)
                    subtitleBuilder.setMimeType(subtitle.mimeType)
                    subtitleBuilder.setLanguage(subtitle.label)
                    subtitleBuilder.setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                    subList.add(subtitleBuilder.build())
                }
            }

            // Builds the media item for the stream with its side-loaded subtitles
            val streamUri = Uri.parse(activity.streamUrl)
            val mediaItem = MediaItem.Builder()
                .setUri(streamUri)
                .setSubtitleConfigurations(subList)
                .build()

            // HTTP source carrying the request headers, with cross-protocol redirects allowed
            val httpDataSourceFactory = DefaultHttpDataSource.Factory()
            // The header store is cleared before refilling, so only the activity's requestHeaders
            // are sent.
            httpDataSourceFactory.setDefaultRequestProperties(activity.requestHeaders)
            // Cross-protocol redirects, such as HTTP to HTTPS, are followed, and a 302 reply keeps
            // the request as POST instead of switching to GET.
            httpDataSourceFactory.setAllowCrossProtocolRedirects(true)
            httpDataSourceFactory.setKeepPostFor302Redirects(true)
            val dataSourceFactory = DefaultDataSource.Factory(activity, httpDataSourceFactory)

            val factory = ExoPlayer.Builder(activity)
            val renderersFactory = DefaultRenderersFactory(activity)
            // Decoder fallback lets the player try another decoder when the first one fails to
            // initialize.
            renderersFactory.setEnableDecoderFallback(true)
            // All configuration must come before build().
            factory.setRenderersFactory(renderersFactory)
            // The seek back and forward buttons jump 10000 ms, that is ten seconds each way.
            factory.setSeekBackIncrementMs(10000L)
            factory.setSeekForwardIncrementMs(10000L)

            val mediaSourceFactory = DefaultMediaSourceFactory(activity)
            mediaSourceFactory.setDataSourceFactory(dataSourceFactory)
            factory.setMediaSourceFactory(mediaSourceFactory)

            val player = factory.build()
            activity.exoPlayer = player
            activity.exoPlayerView.setPlayer(player)
            activity.exoPlayerView.setShowSubtitleButton(false)
            activity.exoPlayerView.setShowFastForwardButton(true)
            activity.exoPlayerView.setShowRewindButton(true)
            activity.exoPlayerView.setShowNextButton(false)
            activity.exoPlayerView.setShowPreviousButton(false)
            activity.exoPlayerView.setShowShuffleButton(false)

            val trackPlayer = activity.exoPlayer!!
            val parametersPlayer = activity.exoPlayer!!
            val parametersBuilder = parametersPlayer.trackSelectionParameters.buildUpon()
            // The preferred text language comes from LanguageLoader run with runBlocking. When no
            // subtitle matches it, a text track with undetermined language may still be selected.
            parametersBuilder.setPreferredTextLanguage(runBlocking(block = LanguageLoader(activity.prefsViewModel, null)) as String?)
            parametersBuilder.setSelectUndeterminedTextLanguage(true)
            trackPlayer.trackSelectionParameters = parametersBuilder.build()

            // Replaces the playlist with the single stream item
            val playlistPlayer = activity.exoPlayer!!
            val mediaItems = listOf(mediaItem)
            playlistPlayer.setMediaItems(mediaItems)

            // prepare runs after the single item has replaced the playlist and before the seek and
            // play below.
            activity.exoPlayer!!.prepare()

            // Resumes from the position saved for this video
            val seekPlayer = activity.exoPlayer!!
            val preferences = activity.prefsViewModel
            val videoId = activity.embed.id
            val savedPosition = (runBlocking(block = PositionLoader(preferences, videoId, null)) as Number).toLong()
            // The saved position is in milliseconds: a stored 90000 resumes at 1:30 of the current
            // item, and 0 starts from the beginning.
            seekPlayer.seekTo(seekPlayer.currentMediaItemIndex, savedPosition)

            activity.hideSystemBars()
            if (activity.exoPlayer != null) {
                activity.exoPlayer!!.play()
            }

            val playerListener = PlayerListener(activity)
            activity.exoPlayer!!.addListener(playerListener)

            // A non-daemon timer named main runs TimerTaskHandler at once and then every 1000 ms.
            // The reference is kept so onDestroy can cancel it.
            val timer = Timer("main", false)
            timer.scheduleAtFixedRate(
                TimerTaskHandler(
                    1,
                    activity
                ), 0L, 1000L
            )
            activity.progressTimer = timer

            // If there is no Cast context or no current session, the !! throws; the exception is
            // caught and logged, and local playback goes on. With a connected session the stream
            // is loaded on the receiver and the local player is paused.
            try {
                val castContext = activity.castContext!!
                val session = castContext.sessionManager.currentCastSession!!
                if (session.isConnected) {
                    activity.onCastReady()
                    if (activity.exoPlayer != null) {
                        activity.exoPlayer!!.pause()
                    }
                }
            } catch (e: Exception) {
                log(
                    e.message.toString()
                )
            }
        }
    }

}
