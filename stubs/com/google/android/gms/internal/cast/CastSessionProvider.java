// Stand-in (play-services-cast-framework cannot run here) for the Cast framework's CastSession
// provider (a SessionProvider), as app/cast2 uses it: its context, category, options and
// media-router wrapper.
package com.google.android.gms.internal.cast;

import android.content.Context;

import app.cast2.CastConfig;

public final class CastSessionProvider {
    public final Context context;
    public final String category;
    public final CastConfig options;
    public final MediaRouterWrapper router;

    public CastSessionProvider(Context context, String category, CastConfig options, MediaRouterWrapper router) {
        this.context = context;
        this.category = category;
        this.options = options;
        this.router = router;
    }
}
