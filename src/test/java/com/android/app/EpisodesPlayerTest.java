/*
 * Drives the episodes list, the servers sheet and PlayerActivity against StandInServer, with its
 * own PrefsViewModel writing to the same preferences file the screens read. Before each test,
 * start() resets the stored preferences to fixed values and registers a shadow H.264 decoder, so
 * that ExoPlayer can select the served stream's video track. waitFor advances the main looper's
 * clock together with real time, and block runs Kotlin suspend jobs from Java. Each test builds
 * its activities from intents, then checks rows, started intents, player state and stored values.
 */
package com.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.TextView;
import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;
import app.prefs.PrefsViewModel;
import app.prefs.IsEpisodesReversedJob;
import app.prefs.LanguageLoader;
import app.prefs.PositionLoader;
import app.prefs.ResizeModeLoader;
import app.prefs.SetEpisodesReversedJob;
import app.prefs.SetPositionAction;
import app.ui2.ServersSheetFragment;
import com.android.app.activities.EpisodesActivity;
import com.android.app.activities.PlayerActivity;
import com.android.app.models.Embed;
import com.android.app.models.Server;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import standin.server.StandInServer;

/** A post's episodes, an episode's servers and the player, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class EpisodesPlayerTest {
    /**
     * The same loopback base that CastTest uses, so the embed, media and subtitle URLs match
     * between the two.
     */
    static final String BASE = CastTest.BASE;
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * A view model made outside any screen. It reads and writes the same preferences file as the
     * activities, which is how the tests set state up and check it.
     */
    final PrefsViewModel prefs = new PrefsViewModel(app);

    @Before
    public void start() throws Exception {
        StandInServer.start(StandInServer.DEFAULT_PORT);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // With the notification permission granted, the next started activity is always the screen
        // the test expects.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS); // no permission screen among the started ones
        // the preferences file outlives a test: start from the list in its served order, nothing watched,
        // English subtitles, the "zoom" resize mode and no saved position
        block(new SetEpisodesReversedJob(prefs, false, null));
        // One write per episode of post 1, under the key "WATCHED_EPISODE_1_" followed by the
        // episode number; the cast passes the raw continuation through to the Kotlin call.
        for (String n : new String[] {"1", "2", "3"}) block((scope, c) -> prefs.getSettings().writeBoolean("WATCHED_EPISODE_1_" + n, false, (Continuation<? super Unit>) c));
        prefs.setSubtitleLanguage("English");
        prefs.setResizeMode(4);
        block(new SetPositionAction(prefs, "1-2-a", 0L));
        // a device decodes the served stream's H.264: without a decoder its track is unsupported and no quality is listed
        MediaCodecInfo.CodecProfileLevel baseline = new MediaCodecInfo.CodecProfileLevel();
        baseline.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline;
        baseline.level = MediaCodecInfo.CodecProfileLevel.AVCLevel51;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.avc.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 1920, 1080))
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[] {baseline})
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build()).build());
        // Buffers of 100000 bytes in and out. The codec copies its input straight to its output,
        // which is enough for the track to count as decodable.
        ShadowMediaCodec.addDecoder("test.avc.decoder", new ShadowMediaCodec.CodecConfig(100000, 100000, (in, out) -> out.put(in)));
    }

    @After
    public void stop() {
        StandInServer.stop();
    }

    /** Runs the main looper, moving its clock (the player's thread times itself by it), until the condition holds. */
    static void waitFor(String what, BooleanSupplier condition) throws Exception {
        // At most 200 rounds. Each round moves the looper clock 50 ms and sleeps 50 ms of real
        // time, so that background threads also progress; the wait gives up after roughly 10 s of
        // both.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // The condition is checked once more after the loop, so a timeout fails with the awaited
        // description rather than passing silently.
        assertTrue("waited for " + what, condition.getAsBoolean());
    }

    /**
     * Wraps runBlocking so that a BooleanSupplier passed to waitFor can call it.
     * InterruptedException is checked and cannot be thrown from such a lambda, so it is rethrown
     * as an unchecked RuntimeException.
     */
    static Object block(Function2 job) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, job);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** The rows of a list as shown: each row's text, "watched" after it when it is struck through. */
    static List<String> rows(RecyclerView list) {
        // Only rows that have been laid out exist as children, so the list is laid out before it
        // is read.
        layOut(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.number);
            // 16 is Paint.STRIKE_THRU_TEXT_FLAG. For example, a struck-through "2" becomes "2
            // watched".
            rows.add(text.getText() + ((text.getPaintFlags() & 16) != 0 ? " watched" : ""));
        }
        return rows;
    }

    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
    }

    EpisodesActivity episodesOfPost1() throws Exception {
        String post;
        // The post is fetched from the server so that the activity gets the same scrapConfig JSON
        // a real post would carry.
        try (InputStream in = new URL(BASE + "post?id=1").openStream()) {
            post = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Intent intent = new Intent(app, EpisodesActivity.class).putExtra("POST_ID", 1).putExtra("POST_TITLE", "The Long Night")
                .putExtra("SCRAP_CONFIG", JsonParser.parseString(post).getAsJsonObject().get("scrapConfig").toString());
        EpisodesActivity episodes = Robolectric.buildActivity(EpisodesActivity.class, intent).setup().get();
        // Three episodes are served for post 1; the list counts as loaded once all three are
        // bound.
        waitFor("episodes", () -> episodes.episodesAdapter.getItemCount() == 3);
        return episodes;
    }

    @Test
    public void theScrapedEpisodesSortKeptAndAServerOpensThePlayerMarkingTheEpisodeWatched() throws Exception {
        EpisodesActivity episodes = episodesOfPost1();
        assertEquals(Arrays.asList("1", "2", "3"), rows(episodes.binding.rvEpisodes));
        episodes.binding.sortBtn.performClick();
        // One click reverses the order that start() saved as unreversed.
        assertEquals(Arrays.asList("3", "2", "1"), rows(episodes.binding.rvEpisodes));
        // The reversed order is written asynchronously, so the test waits for the store to confirm
        // it before going on.
        waitFor("the order saved", () -> (Boolean) block(new IsEpisodesReversedJob(prefs, null)));

        // After reversing, the second row shown is episode 2.
        episodes.binding.rvEpisodes.getChildAt(1).performClick(); // episode 2
        waitFor("the servers sheet", () -> episodes.getSupportFragmentManager().findFragmentByTag("1") != null);
        // The sheet is looked up by its tag "1", under which it is added.
        ServersSheetFragment sheet = (ServersSheetFragment) episodes.getSupportFragmentManager().findFragmentByTag("1");
        List<String> servers = new ArrayList<>();
        for (Object server : sheet.serversAdapter.getCurrentList()) servers.add(((Server) server).getName());
        assertEquals(Arrays.asList("Server A", "Server B"), servers);
        // The sheet's list is laid out by hand, so that its first row exists to be clicked.
        RecyclerView list = (RecyclerView) sheet.binding.recyclerView;
        layOut(list);
        list.getChildAt(0).performClick();
        waitFor("the player", () -> shadowOf(episodes).peekNextStartedActivity() != null);
        Intent player = shadowOf(episodes).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        // The embed passed to the player is the first server of episode 2.
        assertEquals(BASE + "embed/1-2-a", new Gson().fromJson(player.getStringExtra("INTENT_DATA"), Embed.class).getUrl());

        // the list opened again: still reversed, the episode played marked
        EpisodesActivity again = episodesOfPost1();
        // Reading the list back shows both the reversed order and the watched mark, both restored
        // from preferences.
        assertEquals(Arrays.asList("3", "2 watched", "1"), rows(again.binding.rvEpisodes));
    }

    @Test
    public void aPageThatFailsToLoadShowsTheEpisodesError() throws Exception {
        Intent intent = new Intent(app, EpisodesActivity.class).putExtra("POST_ID", 99)
                .putExtra("SCRAP_CONFIG", "{\"episodes\":{\"url\":\"" + BASE + "scrap/episodes/99\",\"headers\":[],\"js\":\"\"}}");
        EpisodesActivity episodes = Robolectric.buildActivity(EpisodesActivity.class, intent).setup().get();
        String message = app.getString(R.string.error_to_load_episodes_try_again);
        // The message is looked for anywhere in the window's view tree, so the test does not
        // depend on which view shows it.
        waitFor("the message", () -> StartTest.describe(episodes.getWindow().getDecorView(), "").contains(message));
        // The loader is hidden once loading has failed.
        assertEquals(View.GONE, episodes.binding.loader.getVisibility());
    }

    PlayerActivity player(ActivityController<PlayerActivity> controller) throws Exception {
        PlayerActivity player = controller.setup().get();
        // Nothing about the player can be checked until its config has arrived.
        waitFor("the player config", () -> player.playerConfig != null);
        return player;
    }

    static ActivityController<PlayerActivity> playerOf(String embedId) {
        // The title is "The Long Night 2", the title a user's route through post 1's episode 2
        // would give.
        Embed embed = new Embed(embedId, "The Long Night 2", BASE + "embed/" + embedId, BASE + "img/poster.png");
        return Robolectric.buildActivity(PlayerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("INTENT_DATA", new Gson().toJson(embed)));
    }

    @Test
    public void thePlayerPlaysTheStreamItsPageAsksForWithItsSubtitlesControlsAndSavedPosition() throws Exception {
        ActivityController<PlayerActivity> controller = playerOf("1-2-a");
        PlayerActivity player = player(controller);
        // The embed page loads with BASE as its Referer.
        assertEquals(BASE + "embed/1-2-a", shadowOf(player.webView).getLastLoadedUrl());
        assertEquals(BASE, shadowOf(player.webView).getLastAdditionalHttpHeaders().get("Referer"));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, player.webView.getSettings().getMixedContentMode());
        WebViewClient page = shadowOf(player.webView).getWebViewClient();
        // An ad request gets a response with no data, which blocks it; subtitle and stream
        // requests return null, so the WebView fetches them as usual.
        assertNull(page.shouldInterceptRequest(player.webView, CastTest.request(BASE + "ads/banner.js")).getData()); // blocked
        assertNull(page.shouldInterceptRequest(player.webView, CastTest.request(BASE + "subtitles/1-2-a")));
        assertNull(page.shouldInterceptRequest(player.webView, CastTest.request(BASE + "media/sample.mp4")));
        // Waits until playback is ready and running and pendingRequests holds two entries; the
        // quality click below depends on that second entry.
        waitFor("playing", () -> player.exoPlayer != null && player.exoPlayer.getPlaybackState() == Player.STATE_READY
                && player.exoPlayer.isPlaying() && player.pendingRequests.size() == 2);
        // 6 is ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE.
        assertEquals(6, player.getRequestedOrientation());

        List<String> subtitles = new ArrayList<>();
        for (int i = 0; i < player.subtitleItems.size(); i++) {
            subtitles.add(player.subtitleItems.get(i).getText() + (player.subtitleItems.get(i).isChecked() ? " checked" : ""));
        }
        // English is checked because start() saved it as the subtitle language.
        assertEquals(Arrays.asList("OFF", "English checked", "Español"), subtitles);
        player.settingsButton.performClick();
        assertEquals(View.VISIBLE, player.settingsTab.getVisibility());
        // Opening the settings pauses playback.
        assertFalse(player.exoPlayer.getPlayWhenReady());
        player.subtitleItems.get(2).performClick();
        // Choosing Español is both stored and applied as the preferred text language.
        assertEquals("Español", block(new LanguageLoader(prefs, null)));
        assertTrue(player.exoPlayer.getTrackSelectionParameters().preferredTextLanguages.get(0).equalsIgnoreCase("Español"));
        player.pendingRequests.get(1).performClick(); // the one height the stream has
        // Picking that height adds exactly one track selection override.
        assertEquals(1, player.exoPlayer.getTrackSelectionParameters().overrides.size());
        player.binding.settingsContent.performClick();
        assertEquals("android.settings.CAPTIONING_SETTINGS", shadowOf(player).getNextStartedActivity().getAction());
        player.onBackPressed(); // closes the settings first
        assertEquals(View.GONE, player.settingsTab.getVisibility());
        assertFalse(player.isFinishing());
        // Closing the settings with back resumes playback rather than leaving the screen.
        assertTrue(player.exoPlayer.getPlayWhenReady());

        // 4 is the "zoom" mode that start() saved. One click takes it to 0, media3's
        // RESIZE_MODE_FIT, and the store saves 0 as well.
        assertEquals(4, player.exoPlayerView.getResizeMode());
        player.resizeButton.performClick();
        assertEquals(0, player.exoPlayerView.getResizeMode());
        assertEquals(0, block(new ResizeModeLoader(prefs, null)));
        player.lockScreenButton.performClick();
        // Locking hides the controls, and unlocking brings them back.
        assertEquals(View.GONE, player.playerControls.getVisibility());
        player.unlockScreenButton.performClick();
        assertEquals(View.VISIBLE, player.playerControls.getVisibility());

        // The position is saved while playing; after a second of play, at least 1000 ms has been
        // stored for "1-2-a".
        waitFor("the position saved", () -> (Long) block(new PositionLoader(prefs, "1-2-a", null)) >= 1000);
        player.onBackPressed();
        assertTrue(player.isFinishing());
        controller.pause().stop().destroy();
        // Destroying the activity leaves the player idle.
        assertEquals(Player.STATE_IDLE, player.exoPlayer.getPlaybackState());
    }

    @Test
    public void aFailingConfigShowsTheErrorWithRetryAndAStreamThatFailsClosesOnError() throws Exception {
        ActivityController<PlayerActivity> nowhere = Robolectric.buildActivity(PlayerActivity.class,
                new Intent(app, PlayerActivity.class).putExtra("INTENT_DATA", "{\"id\":\"x\",\"title\":\"X\",\"url\":\"" + BASE + "nowhere/x\"}"));
        PlayerActivity failed = nowhere.setup().get();
        waitFor("the error", () -> failed.binding.errorView.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.oops), failed.binding.errorText.getText().toString());
        // Retry works by finishing this screen and starting a new one with the same INTENT_DATA.
        failed.binding.tracksButton.performClick(); // retry: the same screen again
        assertTrue(failed.isFinishing());
        Intent retry = shadowOf(failed).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), retry.getComponent().getClassName());
        assertEquals(failed.getIntent().getStringExtra("INTENT_DATA"), retry.getStringExtra("INTENT_DATA"));

        // a page asking for no subtitles and a stream that can't be fetched: the player's error, and close
        PlayerActivity player = player(playerOf("1-3-a"));
        // Stopping the server only now, once the config has loaded, makes the stream request the
        // one that fails.
        StandInServer.stop();
        shadowOf(player.webView).getWebViewClient().shouldInterceptRequest(player.webView, CastTest.request(BASE + "media/sample.mp4"));
        waitFor("the player's error", () -> player.binding.errorView.getVisibility() == View.VISIBLE);
        // 2001 is a network connection failure among media3's PlaybackException codes.
        assertTrue(player.binding.errorText.getText().toString(), player.binding.errorText.getText().toString().startsWith("Error 2001"));
        player.binding.errorButton.performClick();
        assertTrue(player.isFinishing());
        // Closing on error finishes the player without starting any other screen.
        assertNull(shadowOf(player).getNextStartedActivity());
    }
}
