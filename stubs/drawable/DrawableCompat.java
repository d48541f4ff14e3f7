// Stand-in (see issue 9) for androidx.core's DrawableCompat under the renamed name that
// app/cast/TintUtils uses; it hands on to the real one.
package drawable;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class DrawableCompat {
    private DrawableCompat() {
    }

    public static void setTintMode(Drawable drawable, PorterDuff.Mode mode) {
        androidx.core.graphics.drawable.DrawableCompat.setTintMode(drawable, mode);
    }

    public static void setTintList(Drawable drawable, ColorStateList tint) {
        androidx.core.graphics.drawable.DrawableCompat.setTintList(drawable, tint);
    }
}
