// Stand-in (play-services-cast-framework cannot run here) for the Cast framework's per-session
// media-session and notification helper (media.internal.zzs) under the renamed name that
// app/cast2/SessionProviderStub builds.
package castsupport;

import android.content.Context;

import app.cast2.CastConfig;

import com.google.android.gms.internal.cast.MediaRouterWrapper;

public final class SessionSupport {
    public static final log.Logger LOG = new log.Logger("MediaSessionManager", null);

    public final Context context;
    public final CastConfig options;
    public final MediaRouterWrapper router;

    public SessionSupport(Context context, CastConfig options, MediaRouterWrapper router) {
        this.context = context;
        this.options = options;
        this.router = router;
    }
}
