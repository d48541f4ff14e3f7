package app.util;

/**
 * Stand-in for an R8-outlined string helper that the shrinker parked under this name (not OneSignal's
 * own code). n appends two strings to the builder and returns the text.
 */
public final class StringJoins {
    private StringJoins() {
    }

    public static String n(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** Used by CastOptionsProvider: the five parts joined. */
    public static String h(String first, int second, String third, int fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /** Used by DispatchingWrapper: the two parts joined. */
    public static String t(String first, String second) {
        return first + second;
    }

    /** Used by the fetch and preference jobs: the exception's message logged after the tag. */
    public static void s(Exception e, StringBuilder tag) {
        tag.append(e.getMessage());
        android.util.Log.e("app", tag.toString());
    }
}
