package collect;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for dagger.internal.MapBuilder: put entries, then build an unmodifiable map. */
public final class MapBuilder {
    private final LinkedHashMap<Object, Object> map;

    public MapBuilder(int expectedSize) {
        this.map = new LinkedHashMap<>(Math.max(16, expectedSize * 2));
    }

    public MapBuilder put(Object key, Object value) {
        map.put(key, value);
        return this;
    }

    public Map<Object, Object> build() {
        return Collections.unmodifiableMap(map);
    }
}
