// Stand-in (see issue 9) for Glide's ArrayPool under the renamed name that DispatchingWrapper borrows buffers
// from: one buffer per array type is kept for reuse.
package arraypool;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Map;

public class ArrayPool {
    private final Map<Class<?>, Object> free = new HashMap<>();

    public synchronized Object get(int size, Class<?> arrayClass) {
        Object array = free.remove(arrayClass);
        if (array != null && Array.getLength(array) >= size) {
            return array;
        }
        return Array.newInstance(arrayClass.getComponentType(), size);
    }

    public synchronized void put(Object array) {
        free.put(array.getClass(), array);
    }
}
