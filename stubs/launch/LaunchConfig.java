// Stand-in for com.google.android.gms.cast.LaunchOptions under the renamed name that
// CastOptionsProvider sets (play-services-cast cannot run here): enabled is the
// "Android receiver compatible" flag.
package launch;

import com.google.android.gms.cast.LaunchOptions;

public final class LaunchConfig extends LaunchOptions {
    public boolean enabled;

    @Override
    public boolean getAndroidReceiverCompatible() {
        return enabled;
    }
}
