package android.support.v4.media.session;

/** Stand-in for the D8-made helper of this name: throws ClassCastException when its argument is not null. */
public final class MediaControllerCompat$$ExternalSyntheticThrowCCEIfNotNull0 {
    private MediaControllerCompat$$ExternalSyntheticThrowCCEIfNotNull0() {
    }

    public static void m(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }
}
