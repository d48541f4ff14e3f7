package support;

import android.content.Context;
import android.content.res.TypedArray;

import com.google.android.material.resources.MaterialResources;

/**
 * Stand-in for two library helpers merged under one name: Guava/Dagger's
 * CollectPreconditions.checkNonnegative and material's MaterialResources.getDimensionPixelSize.
 */
public final class SupportUtils {
    private SupportUtils() {
    }

    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    public static int getDimensionPixelSize(Context context, TypedArray attributes, int index, int defaultValue) {
        return MaterialResources.getDimensionPixelSize(context, attributes, index, defaultValue);
    }
}
