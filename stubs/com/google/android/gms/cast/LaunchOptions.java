// Stand-in for com.google.android.gms.cast.LaunchOptions (play-services-cast), which cannot run
// here: how the receiver application is launched. As the real one it is a Parcelable, which
// DispatchingWrapper writes.
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Options come only from the Builder, which has no language setter, so language stays null, unlike
 * the Cast SDK, which defaults it to the device locale.
 */
public class LaunchOptions implements Parcelable {
    private boolean relaunchIfRunning;
    protected boolean androidReceiverCompatible;
    private String language;

    public boolean getRelaunchIfRunning() {
        return relaunchIfRunning;
    }

    public boolean getAndroidReceiverCompatible() {
        return androidReceiverCompatible;
    }

    public String getLanguage() {
        return language;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only two fields are parcelled; androidReceiverCompatible is left out, though the Cast
        // SDK parcels it too.
        parcel.writeInt(relaunchIfRunning ? 1 : 0);
        parcel.writeString(language);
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
