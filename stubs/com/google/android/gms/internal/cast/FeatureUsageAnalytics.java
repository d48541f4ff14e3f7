// Stand-in (play-services-cast-framework cannot run here) for the Cast feature-usage tracker under
// the renamed name that DispatchingWrapper sets up: b the preferences, c the package, f the
// features seen, g those reported, h the last report time, d the report task posted on e.
package com.google.android.gms.internal.cast;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class FeatureUsageAnalytics {
    public static final cast.Logger i = new cast.Logger("FeatureUsageAnalytics");
    public static final String j = "12451000";
    public static FeatureUsageAnalytics k;

    public final SharedPreferences b;
    public final AnalyticsClient client;
    public final String c;
    public final Runnable d = this::report;
    public final Handler e = new Handler(Looper.getMainLooper());
    public final HashSet f = new HashSet();
    public final HashSet g = new HashSet();
    public long h;

    public FeatureUsageAnalytics(SharedPreferences prefs, AnalyticsClient client, String packageName) {
        this.b = prefs;
        this.client = client;
        this.c = packageName;
    }

    /** The feature of a preference-key suffix, or null. */
    public static FeatureUsage b(String name) {
        try {
            return FeatureUsage.valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Removes the given preference keys. */
    public void c(Set<String> keys) {
        if (keys.isEmpty()) {
            return;
        }
        SharedPreferences.Editor editor = b.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    /** Records that the feature was used. */
    public static void a(FeatureUsage feature) {
        FeatureUsageAnalytics tracker = k;
        if (tracker == null) {
            return;
        }
        tracker.f.add(feature);
        tracker.b.edit().putLong("feature_usage_timestamp_detected_feature_" + feature.name(), System.currentTimeMillis()).apply();
    }

    private void report() {
        h = System.currentTimeMillis();
        g.addAll(f);
        b.edit().putLong("feature_usage_last_report_time", h).apply();
    }
}
