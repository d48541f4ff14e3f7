// Stand-in (play-services-cast-framework cannot run here, see issue 9) for the Cast feature-usage enum under the
// renamed name that DispatchingWrapper uses.
package com.google.android.gms.internal.cast;

public enum m0_2 {
    CAST_CONTEXT
}
