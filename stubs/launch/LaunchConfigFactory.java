// Stand-in for the Cast SDK's LaunchOptions.Builder under the renamed name that CastOptionsProvider
// uses (play-services-cast cannot run here): config is the options being built.
package launch;

public final class LaunchConfigFactory {
    public final Object config;

    public LaunchConfigFactory(int kind) {
        this.config = new LaunchConfig();
    }
}
