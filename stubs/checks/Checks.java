// Stand-in (see issue 9) for Play services' Preconditions.checkNotNull (play-services-basement) under the
// renamed name that DispatchingWrapper uses.
package checks;

import com.google.android.gms.common.internal.Preconditions;

public final class Checks {
    private Checks() {
    }

    public static <T> T notNull(T value) {
        return Preconditions.checkNotNull(value);
    }
}
