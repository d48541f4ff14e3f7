// Stand-in (play-services-cast-framework cannot run here) for the Cast framework's CastContext
// (private constructor, lock and shared instance) under the renamed name that
// app/cast2/CastSessionCallable builds.
package app.cast2;

import android.content.Context;

import casthelpers.CastHelper;

import com.google.android.gms.internal.cast.MediaRouterWrapper;

import java.util.List;

public final class CastRuntime {
    public static final Object lock = new Object();
    public static CastRuntime instance;

    public final Context context;
    public final CastConfig options;
    public final List sessionProviders;
    public final MediaRouterWrapper router;
    public final CastHelper apiClient;

    public CastRuntime(Context context, CastConfig options, List sessionProviders, MediaRouterWrapper router, CastHelper apiClient) {
        this.context = context;
        this.options = options;
        this.sessionProviders = sessionProviders;
        this.router = router;
        this.apiClient = apiClient;
    }
}
