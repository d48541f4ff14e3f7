// Stand-in for com.google.android.gms.cast.framework.CastButtonFactory
// (play-services-cast-framework, which cannot run here): gives a MediaRouteButton
// (androidx.mediarouter, real) the route selector of the receiver application.
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.common.internal.Preconditions;

public final class CastButtonFactory {
    private CastButtonFactory() {
    }

    public static void setUpMediaRouteButton(Context context, MediaRouteButton mediaRouteButton) {
        Preconditions.checkMainThread("Must be called from the main thread.");
        if (mediaRouteButton != null) {
            mediaRouteButton.setRouteSelector(CastContext.getSharedInstance(context).getMergedSelector());
        }
    }
}
