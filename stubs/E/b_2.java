// Stand-in for androidx.core's ContextCompat under its shrunk name b_2: a = getColor.
package E;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class b_2 {
    private b_2() {
    }

    public static int a(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
