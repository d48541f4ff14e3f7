// Stand-in for Firebase measurement's EventParcel (zzaw) (play-services-measurement-impl) under
// the renamed name that app/measurement/MeasurementServiceProxy writes and reads.
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class EventParcel implements Parcelable {
    public static final Creator<EventParcel> CREATOR = new Creator<EventParcel>() {
        @Override
        public EventParcel createFromParcel(Parcel in) {
            return new EventParcel(in.readString(), in.readBundle(EventParcel.class.getClassLoader()), in.readString(), in.readLong());
        }

        @Override
        public EventParcel[] newArray(int size) {
            return new EventParcel[size];
        }
    };

    public final String name;
    public final Bundle params;
    public final String origin;
    public final long timestamp;

    public EventParcel(String name, Bundle params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields go out bare and in order, whereas Firebase's safe-parcelable EventParcel writes a
     * parcel header and one header per field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeBundle(params);
        parcel.writeString(origin);
        parcel.writeLong(timestamp);
    }
}
