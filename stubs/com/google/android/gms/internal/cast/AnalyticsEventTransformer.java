// Stand-in (play-services-cast-framework cannot run here) for the Cast analytics event's
// transformer to bytes, which DispatchingWrapper passes to the transport.
package com.google.android.gms.internal.cast;

import java.nio.charset.StandardCharsets;

import transport.TransportRuntime;

public final class AnalyticsEventTransformer {
    public static final TransportRuntime.Transformer INSTANCE = event -> String.valueOf(event).getBytes(StandardCharsets.UTF_8);

    private AnalyticsEventTransformer() {
    }
}
