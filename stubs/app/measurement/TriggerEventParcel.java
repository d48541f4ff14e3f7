// Stand-in for Firebase measurement's trigger-event parcel (play-services-measurement-impl) under
// the renamed name that app/measurement/MeasurementServiceProxy writes and reads.
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes the event name, then its params bundle; CREATOR reads both back in that same order.
 */
public final class TriggerEventParcel implements Parcelable {
    public static final Creator<TriggerEventParcel> CREATOR = new Creator<TriggerEventParcel>() {
        @Override
        public TriggerEventParcel createFromParcel(Parcel in) {
            return new TriggerEventParcel(in.readString(), in.readBundle(TriggerEventParcel.class.getClassLoader()));
        }

        @Override
        public TriggerEventParcel[] newArray(int size) {
            return new TriggerEventParcel[size];
        }
    };

    public final String name;
    public final Bundle params;

    public TriggerEventParcel(String name, Bundle params) {
        this.name = name;
        this.params = params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeBundle(params);
    }
}
