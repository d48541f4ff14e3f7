// Stand-in (play-services-cast-framework cannot run here) for the Cast framework's CastContext
// (its private fields) under the renamed name that DispatchingWrapper reads.
package framework;

import android.content.Context;

import cast.CastApiClient;
import cast.Logger;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.internal.cast.SessionTransferState;
import com.google.android.gms.internal.cast.SessionTransferController;

/**
 * Only stores its arguments; unlike the Cast framework's CastContext, construction sets up no
 * session or discovery managers.
 */
public final class CastContext {
    public static final Logger LOG = new Logger("CastContext");

    public final Context context;
    public final CastApiClient apiClient;
    public final CastOptions options;
    public final SessionTransferController sessionStore;
    public final SessionTransferState metrics;

    public CastContext(Context context, CastApiClient apiClient, CastOptions options, SessionTransferController sessionStore, SessionTransferState metrics) {
        this.context = context;
        this.apiClient = apiClient;
        this.options = options;
        this.sessionStore = sessionStore;
        this.metrics = metrics;
    }
}
