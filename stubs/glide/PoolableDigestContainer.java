// Stand-in for Glide's SafeKeyGenerator.PoolableDigestContainer (not public), which DispatchingWrapper
// builds.
package glide;

import java.security.MessageDigest;

public final class PoolableDigestContainer {
    public final MessageDigest messageDigest;

    public PoolableDigestContainer(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
