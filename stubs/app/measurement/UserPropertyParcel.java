// Stand-in for Firebase measurement's UserAttributeParcel (zzlk) (play-services-measurement-impl) under
// the renamed name that app/measurement/MeasurementServiceProxy writes and reads.
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class UserPropertyParcel implements Parcelable {
    public static final Creator<UserPropertyParcel> CREATOR = new Creator<UserPropertyParcel>() {
        @Override
        public UserPropertyParcel createFromParcel(Parcel in) {
            return new UserPropertyParcel(in.readString(), in.readString(), in.readString(), in.readLong());
        }

        @Override
        public UserPropertyParcel[] newArray(int size) {
            return new UserPropertyParcel[size];
        }
    };

    public final String name;
    public final String value;
    public final String origin;
    public final long timestamp;

    public UserPropertyParcel(String name, String value, String origin, long timestamp) {
        this.name = name;
        this.value = value;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields go out bare and in order, whereas Firebase's safe-parcelable UserAttributeParcel
     * writes a parcel header and one header per field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeString(value);
        parcel.writeString(origin);
        parcel.writeLong(timestamp);
    }
}
