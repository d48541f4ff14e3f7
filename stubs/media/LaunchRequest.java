// Stand-in (see issue 9) for the captured arguments of the Cast launch call under the renamed name that
// DispatchingWrapper reads.
package media;

public final class LaunchRequest {
    public final LaunchOptions options;

    public LaunchRequest(LaunchOptions options) {
        this.options = options;
    }
}
