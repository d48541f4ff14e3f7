// Stand-in (play-services-cast-framework cannot run here, see issue 9) for the Cast analytics (Firelog) client
// under the renamed name that DispatchingWrapper builds. j is off: there is no Play services
// flag bundle to turn it on.
package com.google.android.gms.internal.cast;

import android.content.Context;

import cast.CastApiClient;

import framework.CastOptions;

import transport.TransportRuntime;

public final class X_2 {
    public static boolean j = false;

    public final Context context;
    public final CastApiClient apiClient;
    public final CastOptions options;
    public final r_2 sessionStore;
    public final c_2 metrics;
    public int h;
    public TransportRuntime.Transport g;
    public long e = 10;

    public X_2(Context context, CastApiClient apiClient, CastOptions options, r_2 sessionStore, c_2 metrics) {
        this.context = context;
        this.apiClient = apiClient;
        this.options = options;
        this.sessionStore = sessionStore;
        this.metrics = metrics;
    }
}
