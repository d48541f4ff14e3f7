// Stand-in for kotlin.collections.CollectionsKt.listOf(vararg) under the R8-merged name that
// CastOptionsProvider uses.
package support;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Helpers {
    private Helpers() {
    }

    public static List listOf(String[] elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }
}
