// Stand-in for Play services' TelemetryData (play-services-base) under the renamed name that
// DispatchingWrapper writes to a parcel.
package client;

import android.os.Parcel;
import android.os.Parcelable;

public final class TelemetryRecord implements Parcelable {
    public final int telemetryConfigVersion;

    public TelemetryRecord(int telemetryConfigVersion) {
        this.telemetryConfigVersion = telemetryConfigVersion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(telemetryConfigVersion);
    }
}
