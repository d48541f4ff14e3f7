// Stand-in for Glide's FileLoader, which DispatchingWrapper builds: files, opened by its opener.
package glide;

import java.io.File;

public final class FileLoader implements ModelLoader {
    public final StreamOpener opener;

    public FileLoader(StreamOpener opener) {
        this.opener = opener;
    }

    @Override
    public boolean handles(Object model) {
        return model instanceof File;
    }
}
