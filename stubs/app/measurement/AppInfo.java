// Stand-in for Firebase measurement's app-info parcel (play-services-measurement-impl) under
// the renamed name that app/measurement/MeasurementServiceProxy writes and reads.
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels only the app instance id as a single string, read back by CREATOR.
 */
public final class AppInfo implements Parcelable {
    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel in) {
            return new AppInfo(in.readString());
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };

    public final String appInstanceId;

    public AppInfo(String appInstanceId) {
        this.appInstanceId = appInstanceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(appInstanceId);
    }
}
