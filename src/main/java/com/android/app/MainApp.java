package com.android.app;

import logging.LogUtils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.v1_2;

import theme.ThemeDelegate;
import theme.ThemeDelegateImpl;

import java.lang.ref.WeakReference;

import push.PushEventHandler;

import collection.CompactSet;
import collection.CompactSetIterator;
import collection.IndexedIterator;

import base.BaseApplication;

public class MainApp extends BaseApplication {

    public static Context appContext;

    @Override
    public final void onCreate() {
        super.onCreate();
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // appContext is assigned first so that the push setup below can read it.
        appContext = applicationContext;
        // Switch the night mode to 2 and reapply it to every delegate that is still alive.
        if (ThemeDelegate.nightMode != 2) {
            ThemeDelegate.nightMode = 2;
            Object lock = ThemeDelegate.delegatesLock;
            // The lock keeps the set from changing while it is walked. Delegates are held weakly,
            // so collected ones come back null and are skipped.
            synchronized (lock) {
                CompactSet delegates = ThemeDelegate.activeDelegates;
                IndexedIterator iterator = new CompactSetIterator(delegates);
                while (iterator.hasNext()) {
                    ThemeDelegate delegate = (ThemeDelegate) ((WeakReference) iterator.next()).get();
                    if (delegate != null) {
                        ((ThemeDelegateImpl) delegate).applyNightMode(true, true);
                    }
                }
            }
        }

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        Boolean bool = true;
        h0_2 h0Var = analytics.a;
        h0Var.getClass();
        h0Var.b(new i0_2(h0Var, bool, 1));

        // Any exception during push setup is logged and swallowed, so app startup always
        // continues.
        try {
            String v = getString(R.string.oneSignal);
            Intrinsics.checkNotNullExpressionValue(v, "getString(...)");
            // An empty oneSignal string resource skips push initialisation entirely.
            if (!Intrinsics.areEqual(v, "")) {
                Context context = appContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }
                v1_2.B(context);
                v1_2.Q(v);
                v1_2.m = new PushEventHandler();
                if (v1_2.n) {
                    v1_2.h();
                }
            }
        } catch (Exception e) {
            String message = String.valueOf(e.getMessage());
            LogUtils.log(message);
            e.printStackTrace();
        }
    }
}
