// Stand-in for Kotlin's Intrinsics.checkNotNullParameter under the renamed name that
// SessionCallbacks uses.
package app.runtime;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
