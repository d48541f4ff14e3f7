// Stand-in (play-services-cast-framework cannot run here) for the Cast feature-usage tracker that
// DispatchingWrapper sets up: it keeps the preferences, the package, the features seen and those
// reported, the last report time, and the report task posted on its handler.
package com.google.android.gms.internal.cast;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class FeatureUsageAnalytics {
    public static final cast.Logger LOG = new cast.Logger("FeatureUsageAnalytics");
    public static final String SDK_VERSION = "12451000";
    public static FeatureUsageAnalytics instance;

    public final SharedPreferences prefs;
    public final AnalyticsClient client;
    public final String packageName;
    public final Runnable reportTask = this::report;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final HashSet detectedFeatures = new HashSet();
    public final HashSet reportedFeatures = new HashSet();
    public long lastReportTime;

    public FeatureUsageAnalytics(SharedPreferences prefs, AnalyticsClient client, String packageName) {
        this.prefs = prefs;
        this.client = client;
        this.packageName = packageName;
    }

    /** The feature of a preference-key suffix, or null. */
    public static FeatureUsage featureOf(String name) {
        try {
            return FeatureUsage.valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Removes the given preference keys. */
    public void removeKeys(Set<String> keys) {
        if (keys.isEmpty()) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    /** Records that the feature was used. */
    public static void recordUsage(FeatureUsage feature) {
        FeatureUsageAnalytics tracker = instance;
        if (tracker == null) {
            return;
        }
        tracker.detectedFeatures.add(feature);
        tracker.prefs.edit().putLong("feature_usage_timestamp_detected_feature_" + feature.name(), System.currentTimeMillis()).apply();
    }

    private void report() {
        lastReportTime = System.currentTimeMillis();
        reportedFeatures.addAll(detectedFeatures);
        prefs.edit().putLong("feature_usage_last_report_time", lastReportTime).apply();
    }
}
