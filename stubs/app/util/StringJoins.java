package app.util;

/**
 * Stand-in for an R8-outlined string helper that the shrinker parked in a OneSignal class (not
 * OneSignal's own code).
 */
public final class StringJoins {
    private StringJoins() {
    }

    /** Appends two strings to the builder and returns the text. */
    public static String appendPair(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** Used by CastOptionsProvider: the five parts joined. */
    public static String concat(String first, int second, String third, int fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /** Used by DispatchingWrapper: the two parts joined. */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** Used by the fetch and preference jobs: the exception's message logged after the tag. */
    public static void logError(Exception e, StringBuilder tag) {
        tag.append(e.getMessage());
        android.util.Log.e("app", tag.toString());
    }
}
