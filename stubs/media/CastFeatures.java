// Stand-in for the Cast module's Feature constants under the renamed name that
// DispatchingWrapper uses.
package media;

import com.google.android.gms.common.Feature;

public final class CastFeatures {
    public static final Feature STATUS_CODES = new Feature("status_codes", 1L);

    private CastFeatures() {
    }
}
