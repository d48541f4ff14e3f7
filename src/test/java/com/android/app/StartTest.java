/*
 * Starts HomeActivity under Robolectric with StandInServer running on its default port and a fixed
 * secure Android ID in Settings, both set up before each test, and stops the server after each
 * test. The first test repeatedly runs the main looper and reads the screen text until the served
 * sections appear. It prints that text and checks the featured item, night mode and the stored
 * analytics-collection switch. The second test drives the bottom navigation and back presses.
 * describe turns the visible view tree into the text the checks search.
 */
package com.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;
import com.android.app.activities.HomeActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.server.StandInServer;

/** The app's start, with Robolectric as its host: MainApp and HomeActivity against the stand-in server; prints the screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void startServer() throws Exception {
        StandInServer.start(StandInServer.DEFAULT_PORT);
        // a device has an id; Robolectric's has none
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void homeShowsTheServedFeaturedItemAndSections() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String screen = "";
        // Up to 100 rounds of 100 ms, about ten seconds, stopping as soon as "Trending" is on
        // screen; screen starts empty, so at least one round always runs.
        for (int i = 0; i < 100 && !screen.contains("Trending"); i++) {
            Thread.sleep(100);
            // Robolectric's main looper is paused, so posted callbacks, including those handing
            // loaded data to views, run only when it is idled.
            shadowOf(Looper.getMainLooper()).idle();
            screen = describe(home.getWindow().getDecorView(), "");
        }
        System.out.println(screen);
        // The captured screen is the failure message, so a failed check shows what was actually
        // rendered.
        assertTrue(screen, screen.contains("Star Drift") && screen.contains("Trending"));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // analytics collection on: the measurement service keeps the switch the app set
        SharedPreferences measurement = RuntimeEnvironment.getApplication().getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
        // The preference is written asynchronously, so this waits up to 50 rounds of 100 ms before
        // the assertion.
        for (int i = 0; i < 50 && !measurement.getBoolean("measurement_enabled_from_api", false); i++) Thread.sleep(100);
        assertTrue(measurement.getBoolean("measurement_enabled_from_api", false));
    }

    @Test
    public void backLeavesATabForTheHomeTabThenFinishes() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Sleeping first lets the timer's posted task become due, so the following idle actually
        // runs it.
        Thread.sleep(300); // the start's own timer selects the home tab
        shadowOf(Looper.getMainLooper()).idle();
        home.binding.navigation.setSelectedItemId(R.id.menu_movies);
        assertEquals(View.VISIBLE, home.binding.flMovies.getVisibility());
        // From a non-home tab, the first back is expected to select the home tab and keep the
        // activity; only the second back finishes it.
        home.onBackPressed();
        assertEquals(R.id.menu_home, home.binding.navigation.getSelectedItemId());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** The visible texts of a view tree, one line each, indented by depth. */
    static String describe(View view, String indent) {
        // Invisible and gone views are skipped together with their whole subtree, even if a child
        // is itself visible.
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder out = new StringBuilder();
        // Subclasses such as Button count as TextView; empty texts add no line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(indent).append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Each level adds two spaces, so a text two levels below the decor view is indented by
            // four.
            for (int i = 0; i < group.getChildCount(); i++) out.append(describe(group.getChildAt(i), indent + "  "));
        }
        return out.toString();
    }
}
