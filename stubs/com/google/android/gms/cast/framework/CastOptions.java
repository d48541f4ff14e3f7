// Stand-in for com.google.android.gms.cast.framework.CastOptions (play-services-cast-framework,
// which cannot run here).
package com.google.android.gms.cast.framework;

import app.cast2.CastConfig;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;

public class CastOptions extends CastConfig {
    protected LaunchOptions launchOptions = new LaunchOptions();
    protected CastMediaOptions castMediaOptions;

    public String getReceiverApplicationId() {
        return applicationId;
    }

    public LaunchOptions getLaunchOptions() {
        return launchOptions;
    }

    public CastMediaOptions getCastMediaOptions() {
        return castMediaOptions;
    }

    public boolean getResumeSavedSession() {
        return recoverSessions;
    }

    /**
     * Sets only four options; the public builder also takes supported namespaces and whether
     * ending a session stops the receiver application.
     */
    public static final class Builder {
        private final CastOptions options = new CastOptions();

        public Builder setReceiverApplicationId(String applicationId) {
            options.applicationId = applicationId;
            return this;
        }

        public Builder setLaunchOptions(LaunchOptions launchOptions) {
            options.launchOptions = launchOptions;
            return this;
        }

        public Builder setCastMediaOptions(CastMediaOptions castMediaOptions) {
            options.castMediaOptions = castMediaOptions;
            return this;
        }

        public Builder setResumeSavedSession(boolean resumeSavedSession) {
            options.recoverSessions = resumeSavedSession;
            return this;
        }

        public CastOptions build() {
            return options;
        }
    }
}
