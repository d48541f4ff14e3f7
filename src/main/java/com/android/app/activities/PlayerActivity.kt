package com.android.app.activities

import C0.m_2

import E0.G_2
import E0.e0_2
import E0.m0_2
import E0.s_2

import G0.X_2

import N.M0_2
import N.N0_2
import N.O0_2

import S3.f_2

import U0.q_2

import U4.P_2
import U4.w0_2

import X0.i_2
import X0.j_2

import android.annotation.SuppressLint
import android.media.Spatializer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.U_2
import androidx.media3.ui.PlayerView
import androidx.media3.ui.SubtitleView

import com.android.app.R
import com.android.app.models.Embed
import com.android.app.models.PlayerConfig
import com.android.app.models.Subtitle
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaTrack
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator

import im.delight.android.webview.AdvancedWebView

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Random
import java.util.Timer

import n4.b_2

import app.player.CastBaseActivity
import app.player.PlayerClickListener
import app.player.CastStatusCallback
import app.player.ObserverAdapter
import app.player.PlayerListener
import app.player.PlayerResourceHandler
import app.player.TimerTaskHandler

import app.databinding.ActivityPlayerBinding

import coroutine.J_2

import x0.A_2
import x0.B_2
import x0.D_2
import x0.E_2
import x0.F_2
import x0.I_2
import x0.L_2
import x0.g0_2
import x0.t_2
import x0.v_2
import x0.w_2
import x0.x_2
import x0.y_2
import x0.z_2

import app.prefs.PositionLoader
import app.prefs.LanguageLoader
import app.prefs.ResizeModeLoader

import app.viewmodels.FetchEmbedTask
import app.fetch.PlayerViewModel

import z3.e_2

@SuppressLint("SetJavaScriptEnabled")
class PlayerActivity : CastBaseActivity() {

    val viewModel: PlayerViewModel by viewModels()

    var lastTitle: String? = null
    var requestHeaders: MutableMap<String, String> = HashMap()
    var extraHeaders: MutableMap<String, String> = HashMap()
    var exoPlayer: G_2? = null
    var castReady = false
    var selectedQuality: String? = null
    var playerConfig: PlayerConfig? = null

    var controlsLocked = false
    lateinit var binding: ActivityPlayerBinding

    /**
     * Set only when the intent data parses. onCastReady and setupPlayer both read it, so they must
     * not run after a failed parse.
     */
    lateinit var embed: Embed
    /**
     * Must be assigned before setupPlayer or onCastReady runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var streamUrl: String
    var subtitles: List<Subtitle> = ArrayList()
    lateinit var webView: AdvancedWebView
    lateinit var exoPlayerView: PlayerView
    lateinit var playerControls: ConstraintLayout
    lateinit var subtitleView: SubtitleView
    lateinit var backButton: MaterialButton
    lateinit var lockScreenButton: MaterialButton
    lateinit var unlockScreenButton: MaterialButton
    lateinit var settingsButton: MaterialButton
    lateinit var resizeButton: MaterialButton
    lateinit var trackSelector: g0_2
    lateinit var settingsTab: ConstraintLayout
    lateinit var subtitlesList: LinearLayout
    lateinit var subtitleAdapter: PlayerClickListener
    lateinit var qualitiesList: LinearLayout
    lateinit var qualityAdapter: PlayerClickListener

    var progressTimer: Timer? = null

    var castPending: Boolean = false

    val subtitleItems = ArrayList<Any>()
    val qualityItems = ArrayList<Any>()
    val pendingRequests = ArrayList<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null restores no saved framework state, so every creation starts fresh.
        super.onCreate(null)

        // Inflates the layout and binds its views, reporting the first missing one
        val view = layoutInflater.inflate(2131558432, null, false)
        // Holds the ID of the view currently being looked up, so the exception below names the
        // first one that is missing.
        var missingId = 2131361929
        binding = run lookup@{
            val settingsContent = f_2.o(view, 2131361929) as MaterialButton? ?: return@lookup null
            missingId = 2131361966
            val closeSettingsButton = f_2.o(view, 2131361966) as MaterialButton? ?: return@lookup null
            missingId = 2131362040
            val errorText = f_2.o(view, 2131362040) as TextView? ?: return@lookup null
            missingId = 2131362041
            val errorView = f_2.o(view, 2131362041) as LinearLayout? ?: return@lookup null
            missingId = 2131362043
            val errorButton = f_2.o(view, 2131362043) as MaterialButton? ?: return@lookup null
            missingId = 2131362045
            val playerView = f_2.o(view, 2131362045) as PlayerView? ?: return@lookup null
            missingId = 2131362189
            val loader = f_2.o(view, 2131362189) as CircularProgressIndicator? ?: return@lookup null
            missingId = 2131362381
            val playerZone = f_2.o(view, 2131362381) as ConstraintLayout? ?: return@lookup null
            missingId = 2131362392
            val qualities = f_2.o(view, 2131362392) as LinearLayout? ?: return@lookup null
            missingId = 2131362448
            val settings = f_2.o(view, 2131362448) as ConstraintLayout? ?: return@lookup null
            missingId = 2131362500
            val subtitleEntries = f_2.o(view, 2131362500) as LinearLayout? ?: return@lookup null
            missingId = 2131362562
            val tracksButton = f_2.o(view, 2131362562) as MaterialButton? ?: return@lookup null
            missingId = 2131362589
            val web = f_2.o(view, 2131362589) as AdvancedWebView? ?: return@lookup null
            ActivityPlayerBinding(
                view as ConstraintLayout, settingsContent, closeSettingsButton, errorText, errorView,
                errorButton, playerView, loader, playerZone, qualities, settings, subtitleEntries,
                tracksButton, web
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )

        // The content view must be set before the findViewById calls below, which search the
        // activity's window.
        setContentView(view)
        initCastContext()
        hideSystemBars()

        webView = binding.webView
        exoPlayerView = binding.exoPlayerView

        playerControls = findViewById(R.id.exo_player_controls)
        // Throws if this PlayerView has no subtitle view.
        subtitleView = exoPlayerView.subtitleView!!
        backButton = findViewById(R.id.back_button)
        lockScreenButton = findViewById(R.id.lock_screen_button)
        unlockScreenButton = findViewById(R.id.unlock_screen_button)
        settingsButton = findViewById(R.id.settings_button)
        resizeButton = findViewById(R.id.resize_button)
        val titleTextView: TextView = findViewById(R.id.title_text)
        // The loader's result is cast to Number, so it must yield a numeric resize mode.
        val resizeMode = (X_2.D(ResizeModeLoader(getPreferencesRepository(), null)) as Number).toInt()
        exoPlayerView.setResizeMode(resizeMode)

        // Padding is in pixels and lifts subtitles 110 px above the bottom edge.
        subtitleView.setPaddingRelative(0, 0, 0, 110)

        settingsTab = binding.settingsTab
        subtitlesList = binding.subtitlesList
        // The integer selects which action the shared listener runs. 0 and 3 are used as the
        // subtitle and quality adapters, and the other values go to individual controls.
        subtitleAdapter = PlayerClickListener(this, 0)

        qualitiesList = binding.qualitiesList
        qualityAdapter = PlayerClickListener(this, 3)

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

        viewModel.configState.e(
            this, ObserverAdapter(
                2,
                PlayerResourceHandler(
                    this,
                    0
                )
            )
        )
        viewModel.errorState.e(
            this, ObserverAdapter(
                2, PlayerResourceHandler(
                    this, 1
                )
            )
        )

        // Any failure, including a missing "INTENT_DATA" extra (casting null to Embed throws), is
        // shown in the error view instead of crashing.
        try {
            val gson = y5.m_2()
            embed = gson.b(Embed::class.java, intent.extras?.getString("INTENT_DATA")) as Embed

            backButton.text = embed.title
            val url = embed.url
            X_2.s(U_2.e(viewModel), J_2.b, null, FetchEmbedTask(viewModel, url, null), 2)
        } catch (e: Exception) {
            showError(e.message.toString())
        }

    }

    /**
     * Back closes the settings tab first if it is open, and only finishes the activity when it is
     * already hidden.
     */
    override fun loadContent() {
        if (settingsTab.visibility == View.VISIBLE) {
            hideSettingsTab()
        } else {
            finish()
        }

    }

    override fun onCastReady() {
        // With no Cast session, nothing is sent.
        if (castSession == null) return

        val metadata = x3.m_2(1).apply {
            x3.m_2.n(1, "com.google.android.gms.cast.metadata.TITLE")
            H.putString("com.google.android.gms.cast.metadata.TITLE", embed.title)
            G.add(J3.a_2(Uri.parse(embed.image), 0, 0))
        }

        val url = streamUrl

        // Track IDs are the subtitle list indices. With no subtitles, the media info carries no
        // track list.
        val mediaTracks: List<MediaTrack>? = if (subtitles.isNotEmpty()) {
            subtitles.mapIndexed { index, subtitle ->
                MediaTrack(
                    index.toLong(),
                    MediaTrack.TYPE_TEXT,
                    subtitle.file,
                    null,
                    subtitle.label,
                    subtitle.label,
                    MediaTrack.SUBTYPE_SUBTITLES,
                    null,
                    null
                )
            }.takeIf { it.isNotEmpty() }
        } else null

        // Returns silently when the session gives no remote client.
        val remoteClient = castSession!!.e() ?: return

        val info = MediaInfo(
            url,
            1,
            null,
            metadata,
            -1L,
            mediaTracks,
            null,
            null,
            null,
            null,
            null,
            null,
            -1L,
            null,
            null,
            null,
            null
        )

        // The rate passed below is fixed at 1.0, which lies inside 0.5–2.0, so this check never
        // throws.
        if (1.0.compareTo(2.0) > 0 || 1.0.compareTo(0.5) < 0) {
            throw IllegalArgumentException("playbackRate must be between PLAYBACK_RATE_MIN and PLAYBACK_RATE_MAX")
        }

        val request = x3.l_2(
            info,
            null,
            java.lang.Boolean.TRUE,
            -1L,
            1.0,
            null,
            null,
            null,
            null,
            null,
            null,
            0L
        )

        // Everything from here on must run on the main thread.
        Q3.a_2.p("Must be called from the main thread.")
        // When F() is false, no load request is sent, but the status callback is still attached to
        // the returned result.
        val result = if (!remoteClient.F()) {
            z3.l_2.x()
        } else {
            val loadTask = z3.o_2(remoteClient, request, 2)
            z3.l_2.G(loadTask)
            loadTask
        }
        result.a(CastStatusCallback(this))
    }

    /**
     * Uses the same sequence as onPause but with true; onPause and onDestroy pass false.
     */
    fun hideSettingsTab() {
        settingsTab.visibility = View.GONE
        this@PlayerActivity.hideSystemBars()
        if (exoPlayer != null) {
            val player = exoPlayer
            player!!.V()
            val playbackState = player.z()
            val focusResult = player.B.e(playbackState, true)
            player.R(focusResult, if (focusResult == -1) 2 else 1, true)
        }
        // The controller may be absent, so g() is called only when it exists.
        val controller = exoPlayerView.R
        if (controller != null) controller.g()
    }

    /**
     * Detaching can fail when the view already has no parent, for example on the second call from
     * onDestroy after showError. The exceptions are swallowed so that destroy() still runs.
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

    fun hideSystemBars() {
        val controller: n5.e_2

        e_2.F(this@PlayerActivity.window, false)

        val window: Window = this@PlayerActivity.window
        val decorView: View = window.decorView
        val insetsHelper = x5.c_2(decorView)

        // Uses the platform insets controller from API 30, and older window helpers below that.
        if (Build.VERSION.SDK_INT >= 30) {
            val insetsController = O0_2(
                window.insetsController,
                insetsHelper
            )
            controller = insetsController
            insetsController.I = window
        } else if (Build.VERSION.SDK_INT >= 26) controller =
            N0_2(window, insetsHelper)
        else controller =
            M0_2(window, insetsHelper)

        controller.W()
        controller.e0()

        // 6 is the sensor-landscape orientation. It is reapplied on every call, including each
        // onResume.
        requestedOrientation = 6
    }

    /**
     * Destroys the web view, so it cannot be used again after an error.
     */
    fun showError(s: String) {
        Q3.a_2.f0(binding.playerZone)
        destroyWebView()
        binding.errorText.setText(s)
        Q3.a_2.W0(binding.errorView)
    }

    fun unlockScreen() {
        controlsLocked = false
        playerControls.visibility = View.VISIBLE
        unlockScreenButton.visibility = View.GONE
        exoPlayerView.j(exoPlayerView.i())
    }

    /**
     * The web view is torn down first. The player then gets the pause sequence with false and has
     * its items cleared, followed by the release block that logs "Release" under the ExoPlayerImpl
     * tag.
     */
    override fun onDestroy() {
        destroyWebView()

        if (exoPlayer != null) {
            if (exoPlayer != null) {
                exoPlayer!!.V()
                val playbackState = exoPlayer!!.z()
                val focusResult = exoPlayer!!.B.e(playbackState, false)
                exoPlayer!!.R(focusResult, if (focusResult == -1) 2 else 1, false)
            }
            if (exoPlayer != null) {
                exoPlayer!!.V()
                exoPlayer!!.B.e(1, exoPlayer!!.y())
                exoPlayer!!.P(null)
                val emptyCues = z0.c_2.b
                val emptyList = w0_2.K
                val positionUs = exoPlayer!!.i0.s
                exoPlayer!!.c0 = z0.c_2(emptyList)
            }
            if (exoPlayer != null) {
                val sb = StringBuilder("Release ")
                sb.append(Integer.toHexString(System.identityHashCode(exoPlayer)))
                sb.append(" [AndroidXMedia3/1.4.0] [")
                sb.append(A0.D_2.e)
                sb.append("] [")
                val registeredModules = x0.G_2.a
                synchronized(x0.G_2::class.java) { sb.append(x0.G_2.b) }
                sb.append("]")
                A0.o_2.e("ExoPlayerImpl", sb.toString())

                exoPlayer!!.V()
                if (A0.D_2.a < 21 && exoPlayer!!.P != null) {
                    exoPlayer!!.P!!.release()
                    exoPlayer!!.P = null
                }
                exoPlayer!!.A.j(false)
                exoPlayer!!.C.h(false)
                exoPlayer!!.D.h(false)
                val audioFocusManager = exoPlayer!!.B
                audioFocusManager.c = null
                audioFocusManager.a()
                audioFocusManager.d(0)

                // Stops the playback thread unless it is already released or dead
                val internalPlayer = exoPlayer!!.k
                run release@{
                    val released = synchronized(internalPlayer) {
                        if (internalPlayer.f0 || !internalPlayer.P.getThread().isAlive) {
                            return@release
                        }
                        internalPlayer.N.e(7)
                        internalPlayer.i0(E0.o_2(2, internalPlayer), internalPlayer.a0)
                        internalPlayer.f0
                    }
                    // When the release flag is still false after the wait, listeners are sent
                    // event 10 before the remaining teardown.
                    if (!released) {
                        exoPlayer!!.l.l(10, N.j_2(3))
                    }
                }

                exoPlayer!!.l.k()
                exoPlayer!!.i.a.removeCallbacksAndMessages(null)
                val bandwidthMeter = exoPlayer!!.t as Y0.h_2
                bandwidthMeter.b.s(exoPlayer!!.r)
                if (exoPlayer!!.i0.p) {
                    exoPlayer!!.i0 = exoPlayer!!.i0.a()
                }
                exoPlayer!!.i0 = exoPlayer!!.i0.g(1)
                exoPlayer!!.i0 = exoPlayer!!.i0.b(exoPlayer!!.i0.b)
                exoPlayer!!.i0.q = exoPlayer!!.i0.s
                exoPlayer!!.i0.r = 0L
                val analyticsCollector = exoPlayer!!.r as F0.z_2
                val analyticsHandler = analyticsCollector.N
                Q3.a_2.C(analyticsHandler)
                analyticsHandler.c(d.l_2(11, analyticsCollector))
                val defaultTrackSelector = exoPlayer!!.h as X0.p_2
                // Spatializer exists only from API 32. The listener and handler are nulled after
                // removal so that it is removed only once.
                synchronized(defaultTrackSelector.c) {
                    if (A0.D_2.a >= 32) {
                        val spatializerWrapper = defaultTrackSelector.h
                        if (spatializerWrapper != null) {
                            val listener = spatializerWrapper.J
                            if (listener != null && spatializerWrapper.I != null) {
                                (spatializerWrapper.H as Spatializer).removeOnSpatializerStateChangedListener(
                                    listener as Spatializer.OnSpatializerStateChangedListener
                                )
                                (spatializerWrapper.I as Handler).removeCallbacksAndMessages(null)
                                spatializerWrapper.I = null
                                spatializerWrapper.J = null
                            }
                        }
                    }
                }
                defaultTrackSelector.a = null
                defaultTrackSelector.b = null
                exoPlayer!!.J()
                if (exoPlayer!!.R != null) {
                    exoPlayer!!.R!!.release()
                    exoPlayer!!.R = null
                }
                exoPlayer!!.c0 = z0.c_2.b
            }
        }
        // The timer thread is non-daemon and holds the activity through its task, so it must be
        // cancelled here. purge() then drops the cancelled task.
        if (progressTimer != null) {
            progressTimer!!.cancel()
            if (progressTimer != null) {
                progressTimer!!.purge()
            }
        }
        // The superclass is destroyed last, after the web view, the player and the timer.
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        if (exoPlayer != null) {
            val player = exoPlayer
            player!!.V()
            val playbackState = player.z()
            val focusResult = player.B.e(playbackState, false)
            player.R(focusResult, if (focusResult == -1) 2 else 1, false)
        }
    }

    override fun onResume() {
        super.onResume()
        hideSystemBars()
        exoPlayerView.j(exoPlayerView.i())
        // Returning to the activity always unlocks the controls.
        if (controlsLocked) unlockScreen()
        subtitleView.a()
        subtitleView.b()
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0

        @JvmStatic
        fun setupPlayer(activity: PlayerActivity) {
            activity.exoPlayerView.visibility = View.VISIBLE
            activity.binding.loader.visibility = View.VISIBLE

            val subList = ArrayList<E_2>()

            // Each subtitle becomes a side-loaded track using its file URI, its MIME type and its
            // label.
            if (activity.subtitles.isNotEmpty()) {
                for (subtitle in activity.subtitles) {
                    val uri = Uri.parse(subtitle.file)
                    val subtitleBuilder = D_2()
                    subtitleBuilder.d = uri
                    subtitleBuilder.a = L_2.o(subtitle.mimeType)
                    subtitleBuilder.e = subtitle.label
                    subtitleBuilder.b = 1
                    subList.add(E_2(subtitleBuilder))
                }
            }

            // Builds the media item for the stream with its side-loaded subtitles
            val clippingBuilder = t_2()
            val drmBuilder = w_2()
            val streamKeys: List<Nothing> = Collections.emptyList()
            val liveBuilder = y_2()
            val requestMetadata = B_2.d
            val streamUri = Uri.parse(activity.streamUrl)
            val subtitleConfigs = P_2.v(subList)
            // A DRM builder that has b set must also have a set.
            Q3.a_2.z(drmBuilder.b == null || drmBuilder.a != null)
            val localConfiguration = if (streamUri != null) {
                A_2(
                    streamUri,
                    null,
                    if (drmBuilder.a != null) x_2(drmBuilder) else null,
                    streamKeys,
                    null,
                    subtitleConfigs,
                    null,
                    -9223372036854775807L
                )
            } else {
                null
            }
            val mediaItem = F_2(
                "",
                v_2(clippingBuilder),
                localConfiguration,
                z_2(liveBuilder),
                I_2.H,
                requestMetadata
            )

            // HTTP source carrying the request headers, with cross-protocol redirects allowed
            val httpDataSourceFactory = C0.o_2()
            val headerStore = httpDataSourceFactory.a
            // The header store is cleared before refilling, so only the activity's requestHeaders
            // are sent. The lock keeps other readers from seeing a half-filled map.
            synchronized(headerStore) {
                headerStore.b = null
                headerStore.a.clear()
                headerStore.a.putAll(activity.requestHeaders)
            }
            httpDataSourceFactory.b = null
            httpDataSourceFactory.f = true
            httpDataSourceFactory.g = true
            val dataSourceFactory = m_2(activity, httpDataSourceFactory)

            val factory = s_2(activity)
            val renderersFactory = E0.m_2(activity)
            renderersFactory.c = true
            // Each setter is guarded by !factory.v, and v becomes true at the end of this block.
            // Any setter called after that fails the check, so all configuration must come before
            // it.
            Q3.a_2.z(!factory.v)
            factory.c = E0.o_2(1, renderersFactory)
            Q3.a_2.z(!factory.v)
            factory.o = 10000L
            Q3.a_2.z(!factory.v)
            factory.p = 10000L

            val mediaSourceFactory = q_2(m_2(activity), c1.o_2())
            mediaSourceFactory.b = dataSourceFactory
            val delegateFactory = mediaSourceFactory.a
            // Only a different data source resets the delegate. Clearing b and c drops factories
            // built with the old source.
            if (dataSourceFactory !== delegateFactory.d) {
                delegateFactory.d = dataSourceFactory
                delegateFactory.b.clear()
                delegateFactory.c.clear()
            }
            Q3.a_2.z(!factory.v)
            factory.d = E0.o_2(0, mediaSourceFactory)
            Q3.a_2.z(!factory.v)
            factory.v = true

            val player = G_2(factory)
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
            val parametersBuilder = i_2(parametersPlayer.B())
            // The language loader may yield null, so the cast is to String?.
            parametersBuilder.g(X_2.D(LanguageLoader(activity.getPreferencesRepository(), null)) as String?)
            parametersBuilder.w = true
            trackPlayer.N(j_2(parametersBuilder))

            // Replaces the playlist with the single stream item
            val playlistPlayer = activity.exoPlayer!!
            val mediaItems = P_2.A(mediaItem)
            playlistPlayer.V()
            val mediaSources = ArrayList<U0.a_2>()
            for (i in 0 until mediaItems.J) {
                val item = mediaItems.get(i) as F_2
                mediaSources.add(playlistPlayer.q.e(item))
            }
            playlistPlayer.V()
            playlistPlayer.x(playlistPlayer.i0)
            playlistPlayer.t()
            playlistPlayer.H++
            val holders = playlistPlayer.o
            // All existing holders are removed from the end first. The shuffle order then drops
            // indices below size and shifts the rest down by size. For example, size 3 with
            // [2,0,1] gives an empty array.
            if (!holders.isEmpty()) {
                val size = holders.size
                for (i in size - 1 downTo 0) {
                    holders.removeAt(i)
                }
                val shuffleOrder = playlistPlayer.L
                val oldIndices = shuffleOrder.b
                val newIndices = IntArray(oldIndices.size - size)
                var removedCount = 0
                for (i in oldIndices.indices) {
                    var index = oldIndices[i]
                    if (index >= 0 && index < size) {
                        removedCount++
                    } else {
                        val target = i - removedCount
                        if (index >= 0) {
                            index -= size
                        }
                        newIndices[target] = index
                    }
                }
                // The new order is seeded from the old order's random generator.
                val seed = shuffleOrder.a.nextLong()
                playlistPlayer.L = U0.g0_2(newIndices, Random(seed))
            }
            val holderList = ArrayList<e0_2>()
            for (i in 0 until mediaSources.size) {
                val holder = e0_2(mediaSources[i], playlistPlayer.p)
                holderList.add(holder)
                // Holders are inserted in item order at indices 0..n-1.
                holders.add(i, E0.E_2(holder.b, holder.a))
            }
            playlistPlayer.L = playlistPlayer.L.a(holderList.size)
            val timeline = m0_2(holders, playlistPlayer.L)
            val isEmpty = timeline.q()
            val windowCount = timeline.d
            if (!isEmpty && -1 >= windowCount) {
                throw b_2()
            }
            val startIndex = timeline.a(playlistPlayer.G)
            val playbackInfo = playlistPlayer.E(
                playlistPlayer.i0,
                timeline,
                playlistPlayer.F(timeline, startIndex, -9223372036854775807L)
            )
            var playbackState = playbackInfo.e
            if (startIndex != -1 && playbackState != 1) {
                // A non-empty timeline with the start index inside its window count gives state 2;
                // otherwise the state is 4. A playbackState of 1 is kept as is.
                playbackState = if (!timeline.q() && startIndex < windowCount) 2 else 4
            }
            val newPlaybackInfo = playbackInfo.g(playbackState)
            val startPositionUs = A0.D_2.Q(-9223372036854775807L)
            val currentShuffleOrder = playlistPlayer.L
            // The same holders and shuffle order are posted as message 17 to the internal player,
            // so both sides agree on the playlist.
            playlistPlayer.k.N.a(17, E0.I_2(holderList, currentShuffleOrder, startIndex, startPositionUs)).b()
            playlistPlayer.S(
                newPlaybackInfo,
                0,
                playlistPlayer.i0.b.a != newPlaybackInfo.b.a && !playlistPlayer.i0.a.q(),
                4,
                playlistPlayer.u(newPlaybackInfo),
                -1,
                false
            )

            activity.exoPlayer!!.H()

            // Resumes from the position saved for this video
            val seekPlayer = activity.exoPlayer!!
            val preferences = activity.getPreferencesRepository()
            val videoId = activity.embed.id
            // The saved position is keyed by embed ID and is applied to the current item index.
            val savedPosition = (X_2.D(PositionLoader(preferences, videoId, null)) as Number).toLong()
            seekPlayer.g(seekPlayer.r(), savedPosition, false)

            activity.hideSystemBars()
            if (activity.exoPlayer != null) {
                activity.exoPlayer!!.V()
                val state = activity.exoPlayer!!.z()
                val focusResult = activity.exoPlayer!!.B.e(state, true)
                activity.exoPlayer!!.R(focusResult, if (focusResult == -1) 2 else 1, true)
            }

            val playerListener = PlayerListener(activity)
            activity.exoPlayer!!.l.a(playerListener)

            // The task runs every 1000 ms from time 0 on the timer's own thread, not on the main
            // thread.
            val timer = Timer("main", false)
            timer.scheduleAtFixedRate(
                TimerTaskHandler(
                    1,
                    activity
                ), 0L, 1000L
            )
            activity.progressTimer = timer

            // With no Cast context or no current session, `!!` throws. The exception is only
            // logged, so local playback continues.
            try {
                val castContext = activity.castContext!!
                val session = castContext.b().c()!!
                if (session.a()) {
                    // onCastReady requires the main thread, so this call needs setupPlayer to run
                    // there. Once the stream is sent to Cast, local playback is set back with
                    // false.
                    activity.onCastReady()
                    if (activity.exoPlayer != null) {
                        activity.exoPlayer!!.V()
                        val state = activity.exoPlayer!!.z()
                        val focusResult = activity.exoPlayer!!.B.e(state, false)
                        activity.exoPlayer!!.R(focusResult, if (focusResult == -1) 2 else 1, false)
                    }
                }
            } catch (e: Exception) {
                X_2.t(
                    e.message.toString()
                )
            }
        }
    }

}
