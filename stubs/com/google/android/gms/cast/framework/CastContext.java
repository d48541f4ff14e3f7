// Stand-in for com.google.android.gms.cast.framework.CastContext (play-services-cast-framework,
// which cannot run here). As the real one, it takes its options from the class named
// by the manifest's OPTIONS_PROVIDER_CLASS_NAME meta-data; the devices it sees are the stand-in
// receivers of standin.cast.CastReceiver.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.mediarouter.media.MediaRouteSelector;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.cast.CastReceiver;

public class CastContext {
    public static final String OPTIONS_PROVIDER_CLASS_NAME_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";

    private static CastContext instance;

    private final Context appContext;
    private final CastOptions castOptions;
    private final SessionManager sessionManager;
    private final List<CastStateListener> castStateListeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int castState;

    private CastContext(Context appContext, CastOptions castOptions) {
        this.appContext = appContext;
        this.castOptions = castOptions;
        this.sessionManager = new SessionManager(appContext, this);
        this.castState = computeCastState();
        CastReceiver.addObserver(() -> mainHandler.post(this::updateCastState));
    }

    public static CastContext getSharedInstance(Context context) {
        Preconditions.checkMainThread("Must be called from the main thread.");
        Context appContext = context.getApplicationContext();
        // One context per application, as in the real framework (a new application, as in a new
        // test, gets its own).
        if (instance == null || instance.appContext != appContext) {
            // Only getCastOptions is read from the provider; getAdditionalSessionProviders is
            // never called, so unlike the public framework no extra session categories are
            // registered, and getMergedSelector carries the Cast category alone.
            OptionsProvider provider = getOptionsProvider(appContext);
            instance = new CastContext(appContext, provider.getCastOptions(appContext));
        }
        return instance;
    }

    private static OptionsProvider getOptionsProvider(Context context) {
        Bundle metaData;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Failed to initialize CastContext.", e);
        }
        String className = metaData == null ? null : metaData.getString(OPTIONS_PROVIDER_CLASS_NAME_KEY);
        if (className == null) {
            throw new IllegalStateException("The fully qualified name of the implementation of OptionsProvider must be provided as a metadata in the AndroidManifest.xml with key " + OPTIONS_PROVIDER_CLASS_NAME_KEY + ".");
        }
        try {
            return (OptionsProvider) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("Failed to initialize CastContext.", e);
        }
    }

    static String categoryForCast(String applicationId) {
        return "com.google.android.gms.cast.CATEGORY_CAST/" + applicationId;
    }

    public CastOptions getCastOptions() {
        return castOptions;
    }

    public SessionManager getSessionManager() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        return sessionManager;
    }

    public int getCastState() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        return castState;
    }

    public void addCastStateListener(CastStateListener listener) {
        Preconditions.checkMainThread("Must be called from the main thread.");
        Preconditions.checkNotNull(listener);
        castStateListeners.add(listener);
    }

    public void removeCastStateListener(CastStateListener listener) {
        Preconditions.checkMainThread("Must be called from the main thread.");
        castStateListeners.remove(listener);
    }

    /** The route selector for the receiver application, as the cast button uses it. */
    public MediaRouteSelector getMergedSelector() {
        return new MediaRouteSelector.Builder()
                .addControlCategory(categoryForCast(castOptions.getReceiverApplicationId()))
                .build();
    }

    private int computeCastState() {
        CastSession session = sessionManager.getCurrentCastSession();
        if (session != null && session.isConnected()) {
            return CastState.CONNECTED;
        }
        if (session != null && session.isConnecting()) {
            return CastState.CONNECTING;
        }
        return CastReceiver.visible().isEmpty() ? CastState.NO_DEVICES_AVAILABLE : CastState.NOT_CONNECTED;
    }

    void updateCastState() {
        int newState = computeCastState();
        if (newState == castState) {
            return;
        }
        castState = newState;
        for (CastStateListener listener : new ArrayList<>(castStateListeners)) {
            listener.onCastStateChanged(newState);
        }
    }
}
