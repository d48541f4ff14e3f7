// Stand-in (play-services-cast-framework cannot run here) for the Cast framework's wrapper of the
// androidx MediaRouter, which app/cast2 passes around.
package com.google.android.gms.internal.cast;

import androidx.mediarouter.media.MediaRouter;

public final class MediaRouterWrapper {
    public final MediaRouter router;

    public MediaRouterWrapper(MediaRouter router) {
        this.router = router;
    }
}
