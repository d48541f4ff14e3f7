// Stand-in (see issue 9) for Glide's UriLoader.LocalUriFetcherFactory under the renamed name that
// DispatchingWrapper implements.
package loader;

import android.net.Uri;

public interface UriFetcherFactory {
    com.bumptech.glide.load.data.e_2 buildUriFetcher(Uri uri);
}
