// Stand-in (see issue 9) for androidx.core's ColorUtils under the renamed name that
// app/cast/TintUtils uses; it hands on to the real one.
package colors;

public final class ColorUtils {
    private ColorUtils() {
    }

    public static int setAlphaComponent(int color, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha);
    }
}
