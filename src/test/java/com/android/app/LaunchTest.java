/*
 * Launches HomeActivity under Robolectric against StandInServer, which is started on its default
 * port before each test and stopped after it. The first test edits the server's static data: it
 * turns the demo flag on and appends a persistent copy of the first message. It then checks the
 * cast button and which message sheets appear on a first launch, and again on a second launch
 * after both sheets are closed. The second test sends OneSignal opened-notification intents
 * through openPush and checks that the HomeActivity started from each one forwards once to a post
 * or a web page. waitFor idles the main looper between polls, so the results of background loads
 * reach the UI before each assertion.
 */
package com.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import app.ui2.MessageDialogFragment;
import com.android.app.activities.HomeActivity;
import com.android.app.activities.PostActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.onesignal.NotificationOpenedReceiver;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import standin.server.StandInServer;

/** What HomeActivity does as it opens: the server's config (demo flag, messages) and an opened push notification. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    static final String BASE = "http://127.0.0.1:" + StandInServer.DEFAULT_PORT + "/";
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // Runs first in each test because HomeActivity fetches its config from this server as soon
        // as it is set up.
        StandInServer.start(StandInServer.DEFAULT_PORT);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS); // no permission screen among the started ones
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    /**
     * Checks once up front, then runs up to 150 rounds of a 100 ms sleep and a main-looper idle,
     * about 15 seconds in all. The sleep lets background threads answer, and the idle runs what
     * they posted. A condition that never holds fails the test through assertTrue instead of
     * returning false.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 150 && !met; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }

    /**
     * Message sheets are added with their message id as the tag, so null means that message is not
     * shown yet.
     */
    static MessageDialogFragment sheet(HomeActivity home, String messageId) {
        return (MessageDialogFragment) home.getSupportFragmentManager().findFragmentByTag(messageId);
    }

    @Test
    public void configShowsTheCastButtonAsTheDemoFlagSaysAndEachUnseenMessageOnce() throws Exception {
        StandInServer.data.addProperty("isDemo", true);
        JsonArray messages = StandInServer.data.getAsJsonArray("messages");
        // deepCopy keeps the changed id and flag off the served first message.
        JsonObject pinned = messages.get(0).getAsJsonObject().deepCopy();
        pinned.addProperty("id", "pinned");
        pinned.addProperty("persistent", true); // shown again after a dismiss
        messages.add(pinned);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Config arrives asynchronously, so both sheets are awaited before the cast button is
        // read.
        waitFor(() -> sheet(home, "welcome-1") != null && sheet(home, "pinned") != null);
        assertEquals(View.VISIBLE, home.findViewById(R.id.main_media_route_button).getVisibility());
        MessageDialogFragment welcome = sheet(home, "welcome-1");
        assertEquals("Welcome", welcome.binding.titleText.getText().toString());
        welcome.binding.actionLayout.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(BASE + "news", opened.getDataString());
        welcome.binding.closeIcon.performClick();
        sheet(home, "pinned").binding.closeIcon.performClick();
        // Lets both dismissals complete before the second launch.
        shadowOf(Looper.getMainLooper()).idle();

        StandInServer.data.addProperty("isDemo", false);
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> sheet(again, "pinned") != null);
        // Checked only after pinned has appeared, so the closed welcome-1 is known to be skipped
        // rather than late, while pinned, marked persistent, comes back.
        assertNull(sheet(again, "welcome-1"));
        assertNotEquals(View.VISIBLE, again.findViewById(R.id.main_media_route_button).getVisibility());
    }

    @Test
    public void anOpenedPushOpensItsPostOrItsPageOnce() throws Exception {
        Intent withPost = openPush(new JSONObject().put("post_id", 12));
        assertEquals(HomeActivity.class.getName(), withPost.getComponent().getClassName());
        // During setup HomeActivity reads the forwarded push data and starts PostActivity with
        // post_id 12 as POST_ID.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, withPost).setup();
        Intent post = shadowOf(app).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(12, post.getIntExtra("POST_ID", 0));
        // Recreating with the same intent must start nothing more, so a push is acted on only
        // once.
        home.recreate();
        assertNull(shadowOf(app).getNextStartedActivity());

        Intent withUrl = openPush(new JSONObject().put("url", "https://example.org/page"));
        Robolectric.buildActivity(HomeActivity.class, withUrl).setup();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://example.org/page", page.getDataString());
    }

    /** Opens a push notification with this data as OneSignal's opened-notification activity does; the activity then started. */
    Intent openPush(JSONObject data) throws Exception {
        // Each call puts a fresh random value under "i", so the two pushes in a test never share
        // it; "a" holds the test's own data.
        JSONObject custom = new JSONObject().put("i", UUID.randomUUID().toString()).put("a", data);
        // custom goes in as a JSON string nested inside the onesignalData JSON string.
        Intent intent = new Intent(app, NotificationOpenedReceiver.class)
                .putExtra("onesignalData", new JSONObject().put("alert", "New").put("custom", custom.toString()).toString())
                .putExtra("androidNotificationId", 7);
        // The receiver is only created; it starts the next activity in its own time, so the test
        // polls for the started intent.
        Robolectric.buildActivity(NotificationOpenedReceiver.class, intent).create();
        // A one-element array lets the lambda keep the intent it takes from the queue, since
        // getNextStartedActivity removes what it returns.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }
}
