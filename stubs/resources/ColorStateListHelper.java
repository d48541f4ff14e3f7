// Stand-in (see issue 9) for androidx.core's ContextCompat.getColorStateList (and its static
// lock) under the renamed name that app/cast/TintUtils uses; it hands on to the real one.
package resources;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

public final class ColorStateListHelper {
    public static final Object lock = new Object();

    private ColorStateListHelper() {
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        return ContextCompat.getColorStateList(context, id);
    }
}
