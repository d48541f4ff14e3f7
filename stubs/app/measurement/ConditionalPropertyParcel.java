// Stand-in for Firebase measurement's ConditionalUserPropertyParcel (zzac) (play-services-measurement-impl) under
// the renamed name that app/measurement/MeasurementServiceProxy writes and reads.
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ConditionalPropertyParcel implements Parcelable {
    public static final Creator<ConditionalPropertyParcel> CREATOR = new Creator<ConditionalPropertyParcel>() {
        @Override
        public ConditionalPropertyParcel createFromParcel(Parcel in) {
            return new ConditionalPropertyParcel(in.readString(), in.readString(), in.readString());
        }

        @Override
        public ConditionalPropertyParcel[] newArray(int size) {
            return new ConditionalPropertyParcel[size];
        }
    };

    public final String packageName;
    public final String origin;
    public final String name;

    public ConditionalPropertyParcel(String packageName, String origin, String name) {
        this.packageName = packageName;
        this.origin = origin;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields go out bare and in order, whereas Firebase's safe-parcelable
     * ConditionalUserPropertyParcel writes a parcel header and one header per field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(packageName);
        parcel.writeString(origin);
        parcel.writeString(name);
    }
}
