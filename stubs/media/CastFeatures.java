// Stand-in (see issue 9) for the Cast module's Feature constants under the renamed name that
// DispatchingWrapper uses.
package media;

import common.Feature;

public final class CastFeatures {
    public static final Feature STATUS_CODES = new Feature("status_codes", 1L);

    private CastFeatures() {
    }
}
