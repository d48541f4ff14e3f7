// Stand-in for com.google.android.gms.cast.LaunchOptions (play-services-cast), which cannot run
// here (see issue 9): how the receiver application is launched.
package com.google.android.gms.cast;

public class LaunchOptions {
    private boolean relaunchIfRunning;
    protected boolean androidReceiverCompatible;

    public boolean getRelaunchIfRunning() {
        return relaunchIfRunning;
    }

    public boolean getAndroidReceiverCompatible() {
        return androidReceiverCompatible;
    }

    public static final class Builder {
        private final LaunchOptions options = new LaunchOptions();

        public Builder setRelaunchIfRunning(boolean relaunchIfRunning) {
            options.relaunchIfRunning = relaunchIfRunning;
            return this;
        }

        public Builder setAndroidReceiverCompatible(boolean compatible) {
            options.androidReceiverCompatible = compatible;
            return this;
        }

        public LaunchOptions build() {
            return options;
        }
    }
}
