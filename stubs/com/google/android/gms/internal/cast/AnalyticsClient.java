// Stand-in (play-services-cast-framework cannot run here) for the Cast analytics (Firelog) client
// that DispatchingWrapper builds. It is not enabled: there is no Play services flag bundle to turn
// it on. transport is where its events go.
package com.google.android.gms.internal.cast;

import android.content.Context;

import cast.CastApiClient;

import com.google.android.gms.cast.framework.CastOptions;

import transport.TransportRuntime;

public final class AnalyticsClient {
    public static boolean enabled = false;

    public final Context context;
    public final CastApiClient apiClient;
    public final CastOptions options;
    public final SessionTransferController sessionStore;
    public final SessionTransferState metrics;
    public int h;
    public TransportRuntime.Transport transport;
    public long e = 10;

    public AnalyticsClient(Context context, CastApiClient apiClient, CastOptions options, SessionTransferController sessionStore, SessionTransferState metrics) {
        this.context = context;
        this.apiClient = apiClient;
        this.options = options;
        this.sessionStore = sessionStore;
        this.metrics = metrics;
    }
}
