// Stand-in for Kotlin's null-check intrinsics (kotlin.jvm.internal.Intrinsics) under the renamed name
// that the app's dialogs use: requireValue = checkNotNullExpressionValue, requireParameter =
// checkNotNullParameter, requireNotNull = checkNotNull, throwUninitialized =
// throwUninitializedPropertyAccessException.
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {
    private NullChecks() {
    }

    public static void requireValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void requireParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void throwUninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
