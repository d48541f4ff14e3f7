package a6;

/** Stand-in for the shrinker's merged helper class (shrunk name h_2): l = Intrinsics.checkNotNull. */
public final class h_2 {
    private h_2() {
    }

    public static void l(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
