// Stand-in for the captured arguments of the Cast launch call under the renamed name that
// DispatchingWrapper reads.
package media;

import com.google.android.gms.cast.LaunchOptions;

public final class LaunchRequest {
    public final LaunchOptions options;

    public LaunchRequest(LaunchOptions options) {
        this.options = options;
    }
}
