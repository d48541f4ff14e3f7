// Stand-in (play-services-cast-framework cannot run here) for the Cast feature-usage enum that
// DispatchingWrapper uses.
package com.google.android.gms.internal.cast;

public enum FeatureUsage {
    CAST_CONTEXT
}
