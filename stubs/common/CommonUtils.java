package common;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Stand-in for several library helpers that the shrinker merged under one name: Hilt's ThreadUtil
 * (mainThread), Hilt's EntryPoints.get (getEntryPoint) and material's MaterialAttributes.resolveBoolean.
 */
public final class CommonUtils {
    public static volatile Thread mainThread;

    private CommonUtils() {
    }

    /** A generated component implements its entry points, so the entry point is the component itself. */
    public static Object getEntryPoint(Class<?> entryPoint, Object component) {
        return entryPoint.cast(component);
    }

    public static boolean resolveBoolean(Context context, int attributeResId, boolean defaultValue) {
        return MaterialAttributes.resolveBoolean(context, attributeResId, defaultValue);
    }
}
