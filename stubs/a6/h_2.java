package a6;

/**
 * Stand-in for the shrinker's merged copy of Kotlin's null-check and equality intrinsics (shrunk name h_2), left
 * for ItemDiffCallback, whose calls are written package-qualified: o = checkNotNullParameter, d = areEqual.
 */
public final class h_2 {
    private h_2() {
    }

    public static void o(Object value, String parameter) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + parameter);
        }
    }

    public static boolean d(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
