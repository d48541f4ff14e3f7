/*
 * Lazily builds the one shared CastRuntime and returns it on each call. The null check runs under
 * CastRuntime.lock, so two concurrent calls cannot both construct a runtime. The first creating
 * caller's context, config, router wrapper and helper are used, and later callers' values are
 * ignored.
 */
package app.cast2;

import android.content.Context;

import casthelpers.CastHelper;

import com.android.app.cast.CastOptionsProvider;

import java.util.concurrent.Callable;

public final class CastSessionCallable implements Callable {

    public final Context context;

    public final CastConfig sessionManager;

    public final CastOptionsProvider optionsProvider;

    public final com.google.android.gms.internal.cast.MediaRouterWrapper castOptions;

    public final CastHelper sessionFactory;

    public CastSessionCallable(Context context, CastConfig sessionManager, CastOptionsProvider optionsProvider, com.google.android.gms.internal.cast.MediaRouterWrapper castOptions, CastHelper sessionFactory) {
        this.context = context;
        this.sessionManager = sessionManager;
        this.optionsProvider = optionsProvider;
        this.castOptions = castOptions;
        this.sessionFactory = sessionFactory;
    }

    @Override
    public final Object call() {
        // Creates the shared runtime once, under its lock.
        synchronized (CastRuntime.lock) {
            if (CastRuntime.instance == null) {
                // The options provider is asked for its additional session providers only on the
                // call that creates the runtime.
                CastRuntime.instance = new CastRuntime(this.context, this.sessionManager, this.optionsProvider.getAdditionalSessionProviders(this.context), this.castOptions, this.sessionFactory);
            }
        }
        return CastRuntime.instance;
    }
}
