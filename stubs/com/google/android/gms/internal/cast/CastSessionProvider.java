// Stand-in (play-services-cast-framework cannot run here) for the Cast framework's CastSession
// provider (internal.cast.zzba, a SessionProvider) under the renamed name that app/cast2 uses:
// a context, b category, d options, e the media-router wrapper.
package com.google.android.gms.internal.cast;

import android.content.Context;

import app.cast2.CastConfig;

public final class CastSessionProvider {
    public final Context a;
    public final String b;
    public final CastConfig d;
    public final MediaRouterWrapper e;

    public CastSessionProvider(Context context, String category, CastConfig options, MediaRouterWrapper router) {
        this.a = context;
        this.b = category;
        this.d = options;
        this.e = router;
    }
}
