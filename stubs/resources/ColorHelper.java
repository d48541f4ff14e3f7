// Stand-in (see issue 9) for androidx.core's ContextCompat.getColor under the renamed name that
// app/cast/TintUtils uses; it hands on to the real one.
package resources;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ColorHelper {
    private ColorHelper() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
