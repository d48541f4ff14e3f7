package app.snackbar;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for material's package-private SnackbarManager: pauses and resumes a bar's timeout while it
 * is dragged, and forgets a dismissed bar.
 */
public final class BarManager {
    private static final BarManager INSTANCE = new BarManager();
    private final Set<Object> paused = Collections.newSetFromMap(new WeakHashMap<>());

    public static BarManager getInstance() {
        return INSTANCE;
    }

    public synchronized void pauseTimeout(Object callback) {
        paused.add(callback);
    }

    public synchronized void resumeTimeout(Object callback) {
        paused.remove(callback);
    }

    public synchronized void dismiss(Object callback) {
        paused.remove(callback);
    }
}
