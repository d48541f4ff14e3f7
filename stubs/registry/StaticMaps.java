package registry;

import java.util.Collections;
import java.util.Map;

/** Stand-in for Hilt's @HiltViewModelAssistedMap multibinding: no view model here is assisted, so it is empty. */
public final class StaticMaps {
    public static final Map<Class<?>, Object> assistedFactories = Collections.emptyMap();

    private StaticMaps() {
    }
}
