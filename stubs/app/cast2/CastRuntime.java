// Stand-in (play-services-cast-framework cannot run here, see issue 9) for the Cast framework's CastContext
// (private constructor, lock and shared instance) under the renamed name that
// app/cast2/CastSessionCallable builds.
package app.cast2;

import android.content.Context;

import casthelpers.CastHelper;

import com.google.android.gms.internal.cast.p_2;

import java.util.List;

public final class CastRuntime {
    public static final Object lock = new Object();
    public static CastRuntime instance;

    public final Context context;
    public final CastConfig options;
    public final List sessionProviders;
    public final p_2 router;
    public final CastHelper apiClient;

    public CastRuntime(Context context, CastConfig options, List sessionProviders, p_2 router, CastHelper apiClient) {
        this.context = context;
        this.options = options;
        this.sessionProviders = sessionProviders;
        this.router = router;
        this.apiClient = apiClient;
    }
}
