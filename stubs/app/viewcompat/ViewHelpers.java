package app.viewcompat;

import java.util.WeakHashMap;

/** Stand-in for androidx.core's ViewCompat class state that an inlined call left behind (its view cache). */
public final class ViewHelpers {
    public static final WeakHashMap viewCache = new WeakHashMap();

    private ViewHelpers() {
    }
}
