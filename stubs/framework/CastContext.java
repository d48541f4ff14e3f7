// Stand-in (play-services-cast-framework cannot run here, see issue 9) for the Cast framework's CastContext
// (its private fields) under the renamed name that DispatchingWrapper reads.
package framework;

import android.content.Context;

import cast.CastApiClient;
import cast.Logger;

import com.google.android.gms.internal.cast.c_2;
import com.google.android.gms.internal.cast.r_2;

public final class CastContext {
    public static final Logger LOG = new Logger("CastContext");

    public final Context context;
    public final CastApiClient apiClient;
    public final CastOptions options;
    public final r_2 sessionStore;
    public final c_2 metrics;

    public CastContext(Context context, CastApiClient apiClient, CastOptions options, r_2 sessionStore, c_2 metrics) {
        this.context = context;
        this.apiClient = apiClient;
        this.options = options;
        this.sessionStore = sessionStore;
        this.metrics = metrics;
    }
}
