package app.common;

import java.util.Objects;

/** Stand-in for play-services-basement's common.internal.Objects.equal. */
public final class EqualityUtils {
    private EqualityUtils() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
