package support;

/**
 * Stand-in for Guava's package-private CollectPreconditions.checkNonnegative, which the map builder's
 * inlined capacity check calls.
 */
public final class CollectPreconditions {
    private CollectPreconditions() {
    }

    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
