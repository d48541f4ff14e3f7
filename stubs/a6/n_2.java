package a6;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stand-in for the shrinker's merged copy of Kotlin's collection functions (shrunk name n_2):
 * B0 = toList.
 */
public final class n_2 {
    private n_2() {
    }

    public static <T> List<T> B0(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }
}
