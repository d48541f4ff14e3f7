// Stand-in (see issue 9) for Glide's Options under the renamed name that DispatchingWrapper's encoder receives.
package encoding;

import java.util.HashMap;
import java.util.Map;

public final class EncodeOptions {
    public final Map<String, Object> values = new HashMap<>();
}
