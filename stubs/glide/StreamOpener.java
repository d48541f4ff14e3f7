// Stand-in for the openers of Glide's DataUrlLoader (DataDecoder) and FileLoader (FileOpener), which
// DispatchingWrapper builds; kind tells which.
package glide;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamOpener {
    public final int kind;
    public final Object owner;

    public StreamOpener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public StreamOpener(Object owner) {
        this(0, owner);
    }

    /** Kind 10 decodes a base64 data URL; the others open a file. */
    public InputStream open(Object model) throws IOException {
        if (kind == 10) {
            String url = model.toString();
            int comma = url.indexOf(',');
            if (comma < 0 || !url.substring(0, comma).endsWith(";base64")) {
                throw new IllegalArgumentException("Not a valid image data URL.");
            }
            return new ByteArrayInputStream(Base64.decode(url.substring(comma + 1), Base64.DEFAULT));
        }
        return new FileInputStream((File) model);
    }
}
