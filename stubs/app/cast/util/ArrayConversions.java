// Stand-in (play-services-cast-framework cannot run here) for the Cast SDK's
// array helper (Collection of Integer to int[]) under the renamed name that TimerTaskHandler uses.
package app.cast.util;

import java.util.Collection;

public final class ArrayConversions {
    private ArrayConversions() {
    }

    public static int[] toIntArray(Collection<?> values) {
        int[] result = new int[values.size()];
        int i = 0;
        for (Object value : values) {
            result[i++] = ((Integer) value);
        }
        return result;
    }
}
