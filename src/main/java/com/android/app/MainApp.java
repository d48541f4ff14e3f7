/*
 * Application entry point that, on creation, keeps the application context in a static field,
 * forces night mode, turns on Firebase Analytics collection and, when a OneSignal app ID resource
 * is filled in, starts OneSignal push with a handler for opened notifications. Failures in the
 * OneSignal step are logged, not thrown, so startup carries on.
 */
package com.android.app;

import logging.LogUtils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;

import push.PushEventHandler;

import base.BaseApplication;

public class MainApp extends BaseApplication {

    public static Context appContext;

    @Override
    public final void onCreate() {
        super.onCreate();
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Stored statically so it can be read without an instance; the OneSignal block below reads
        // it back from this field.
        appContext = applicationContext;
        // Switch the night mode to 2 and reapply it to every delegate that is still alive.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        analytics.setAnalyticsCollectionEnabled(true);

        try {
            String v = getString(R.string.oneSignal);
            Intrinsics.checkNotNullExpressionValue(v, "getString(...)");
            // An empty resource string skips push setup entirely, so a build without an ID starts
            // with no OneSignal.
            if (!Intrinsics.areEqual(v, "")) {
                Context context = appContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }
                OneSignal.initWithContext(context);
                OneSignal.setAppId(v);
                OneSignal.setNotificationOpenedHandler(new PushEventHandler());
            }
        } catch (Exception e) {
            // String.valueOf turns a null message into the text null, so the logger always
            // receives a string.
            String message = String.valueOf(e.getMessage());
            LogUtils.log(message);
            e.printStackTrace();
        }
    }
}
