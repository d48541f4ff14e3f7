// Stand-in for Firebase measurement's AppMetadata (zzq) (play-services-measurement-impl) under
// the renamed name that app/measurement/MeasurementServiceProxy writes and reads.
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class AppMetadata implements Parcelable {
    public static final Creator<AppMetadata> CREATOR = new Creator<AppMetadata>() {
        @Override
        public AppMetadata createFromParcel(Parcel in) {
            return new AppMetadata(in.readString(), in.readString(), in.readString());
        }

        @Override
        public AppMetadata[] newArray(int size) {
            return new AppMetadata[size];
        }
    };

    public final String packageName;
    public final String googleAppId;
    public final String appVersion;

    public AppMetadata(String packageName, String googleAppId, String appVersion) {
        this.packageName = packageName;
        this.googleAppId = googleAppId;
        this.appVersion = appVersion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields go out bare and in order, whereas Firebase's safe-parcelable AppMetadata writes a
     * parcel header and one header per field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(packageName);
        parcel.writeString(googleAppId);
        parcel.writeString(appVersion);
    }
}
