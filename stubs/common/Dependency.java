// Stand-in for Glide's DecodeJob.DiskCacheProvider under the renamed name that DispatchingWrapper
// passes on.
package common;

import java.io.File;

public interface Dependency {
    File getDiskCacheDir();
}
