/*
 * Checks what a Cast session receives when it is started from PlayerActivity while the player is
 * already playing an embed served by StandInServer. playing() builds the player and feeds its
 * WebViewClient the page's subtitle and stream requests. CastReceiver then starts a session, and
 * settle() passes messages between the receiver's thread and the main looper until neither has
 * work left. The tests then check the loaded media, its tracks and position, the screen that opens
 * next, and the failure toast. A separate test drives SeekBarAccessibilityDelegate on a bare
 * CastSeekBar, with no server or session.
 */
package com.android.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.accessibility.AccessibilityNodeInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import app.cast.SeekBarAccessibilityDelegate;
import app.prefs.SetPositionAction;
import com.android.app.activities.PlayerActivity;
import com.android.app.cast.ExpandedControlsActivity;
import com.android.app.models.Embed;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.media.widget.CastSeekBar;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import standin.cast.CastReceiver;
import standin.server.StandInServer;

/** A Cast session started on a receiver while PlayerActivity plays the stand-in server's embed. */
@RunWith(RobolectricTestRunner.class)
public class CastTest {
    /**
     * Loopback address at the server's default port, with a trailing slash so that paths such as
     * "embed/e1" can be appended directly; EpisodesPlayerTest reuses it.
     */
    static final String BASE = "http://127.0.0.1:" + StandInServer.DEFAULT_PORT + "/";
    /**
     * Only the session tests assign this field, so stop() must allow for null when the seek bar
     * test has run.
     */
    CastReceiver tv;

    @Before
    public void startServer() throws Exception {
        StandInServer.start(StandInServer.DEFAULT_PORT);
        // A fixed device id, so anything the app derives from ANDROID_ID is the same on every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    @After
    public void stop() {
        StandInServer.stop();
        if (tv != null) tv.disappear();
    }

    /** The player on embed e1, its page having asked for its subtitles and its stream; Español saved, 1.5 s watched before. */
    PlayerActivity playing() throws Exception {
        Embed embed = new Embed("e1", "Star Drift", BASE + "embed/e1", BASE + "img/poster.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("INTENT_DATA", new Gson().toJson(embed));
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        player.getPrefsViewModel().setSubtitleLanguage("Español");
        // Saves 1500 ms for "e1" before the stream is requested, so the player starts from that
        // saved position; this is what the position >= 1500 check below relies on.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SetPositionAction(player.getPrefsViewModel(), "e1", 1500L));
        // The page's requests are replayed only once playerConfig exists, because the client has
        // nothing to match them against before that.
        LaunchTest.waitFor(() -> player.playerConfig != null);
        WebViewClient page = shadowOf(player.webView).getWebViewClient();
        // Subtitles are asked for before the stream, in the order a page would ask; the three
        // subtitle tracks checked in the test come from this request.
        page.shouldInterceptRequest(player.webView, request(BASE + "subtitles/e1"));
        page.shouldInterceptRequest(player.webView, request(BASE + "media/sample.mp4"));
        LaunchTest.waitFor(() -> player.exoPlayer != null);
        return player;
    }

    /** The receiver answers each request, and the answers reach the main thread, until all is said. */
    void settle() throws InterruptedException {
        // Each round lets the receiver answer what it has been sent, then runs the main-thread
        // handlers for those answers, which may send further requests. Three rounds cover the
        // chain from load to status.
        for (int i = 0; i < 3; i++) {
            tv.awaitIdle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aSessionStartedWhileThePlayerPlaysTakesItsMediaPositionAndSubtitleAndOpensTheExpandedControls() throws Exception {
        PlayerActivity player = playing();
        // Read before the session starts; this is the lower bound for the position the receiver is
        // given.
        long position = player.exoPlayer.getCurrentPosition();
        tv = CastReceiver.appear("Living room TV");
        tv.startSession(player);
        settle();
        long played = player.exoPlayer.getCurrentPosition();

        MediaStatus status = tv.getMediaStatus();
        MediaInfo media = status.getMediaInfo();
        assertEquals(BASE + "media/sample.mp4", media.getContentId());
        assertEquals("Star Drift", media.getMetadata().getString(MediaMetadata.KEY_TITLE));
        assertEquals(BASE + "img/poster.png", media.getMetadata().getImages().get(0).getUrl().toString());
        List<String> tracks = new ArrayList<>();
        // Each track is flattened to "id name url", so that the whole list can be compared in one
        // assert.
        for (MediaTrack track : media.getMediaTracks()) tracks.add(track.getId() + " " + track.getName() + " " + track.getContentId());
        // Ids 0, 1 and 2 follow the order OFF, English, Español; the saved language Español is
        // therefore id 2, the value checked in getActiveTrackIds below.
        assertEquals(Arrays.asList("0 OFF " + BASE + "subs/OFF.vtt", "1 English " + BASE + "subs/en.vtt", "2 Español " + BASE + "subs/es.vtt"), tracks);
        // Shows that the saved 1.5 s was applied before the cast began.
        assertTrue("position " + position, position >= 1500);
        // the player plays on until the session's load is answered, then its position is sent
        assertTrue(status.getStreamPosition() + " in " + position + ".." + played,
                position <= status.getStreamPosition() && status.getStreamPosition() <= played);
        // Only the saved subtitle is active, and no other track is.
        assertArrayEquals(new long[] {2}, status.getActiveTrackIds());

        // Starting the session hands playback off: the local player finishes and the expanded
        // controls start in its place.
        assertTrue(player.isFinishing());
        Intent next = shadowOf(player).getNextStartedActivity();
        assertEquals(ExpandedControlsActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is built into a real activity so that its title can be read from the
        // view.
        ExpandedControlsActivity controls = Robolectric.buildActivity(ExpandedControlsActivity.class, next).setup().get();
        assertEquals("Star Drift", controls.titleText.getText().toString());
        tv.endSession();
        // The main looper must run before the session's end reaches the controls.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controls.isFinishing());
    }

    @Test
    public void aLoadTheReceiverCannotPlayShowsTheFailedCastToast() throws Exception {
        PlayerActivity player = playing();
        StandInServer.stop(); // the receiver can no longer fetch the stream
        tv = CastReceiver.appear("Living room TV");
        tv.startSession(player);
        settle();
        // A load that fails leaves the receiver with no media status at all.
        assertNull(tv.getMediaStatus());
        assertEquals(player.getString(R.string.failed_cast), ShadowToast.getTextOfLatestToast());
        // The local player stays open after a failed cast.
        assertFalse(player.isFinishing());
    }

    @Test
    public void anAccessibilityScrollOfTheCastSeekBarSeeksATwentiethAndSaysItWasHandled() {
        CastSeekBar bar = new CastSeekBar(RuntimeEnvironment.getApplication());
        bar.G.b = 1000;
        SeekBarAccessibilityDelegate delegate = new SeekBarAccessibilityDelegate(bar);
        assertTrue(delegate.performAccessibilityAction(bar, AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null));
        // One forward scroll sets the progress to 50, and the delegate returns true to report the
        // action as handled.
        assertEquals(50, bar.getProgress());
        bar.setEnabled(false);
        // When the bar is disabled, the delegate refuses the action and the progress stays at 50.
        assertFalse(delegate.performAccessibilityAction(bar, AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null));
        assertEquals(50, bar.getProgress());
    }

    /**
     * A GET sub-resource request with BASE as Referer, shaped like one a page would make. It is
     * fed straight to shouldInterceptRequest here and in EpisodesPlayerTest.
     */
    static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of("Referer", BASE); }
        };
    }
}
