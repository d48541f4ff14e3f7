// Stand-in (see issue 9) for Glide's DataFetcher under the renamed name that DispatchingWrapper returns: opens
// the data of one model.
package com.bumptech.glide.load.data;

import java.io.IOException;
import java.io.InputStream;

public abstract class e_2 {
    public abstract InputStream open() throws IOException;
}
