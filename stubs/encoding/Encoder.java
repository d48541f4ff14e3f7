// Stand-in (see issue 9) for Glide's Encoder under the renamed name that DispatchingWrapper implements.
package encoding;

import java.io.File;

public interface Encoder {
    boolean encode(Object data, File file, EncodeOptions options);
}
