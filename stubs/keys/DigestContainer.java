// Stand-in (see issue 9) for Glide's SafeKeyGenerator.PoolableDigestContainer under the renamed name that
// DispatchingWrapper builds.
package keys;

import java.security.MessageDigest;

public final class DigestContainer {
    public final MessageDigest messageDigest;

    public DigestContainer(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
