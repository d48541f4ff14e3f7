// Stand-in (see issue 9) for the Cast SDK's LaunchOptions (as a Parcelable) under the renamed name that
// DispatchingWrapper writes.
package media;

import android.os.Parcel;
import android.os.Parcelable;

public final class LaunchOptions implements Parcelable {
    public boolean relaunchIfRunning;
    public String language;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(relaunchIfRunning ? 1 : 0);
        parcel.writeString(language);
    }
}
