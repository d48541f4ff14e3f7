/*
 * Implements the measurement service contract on the client side of a binder connection by turning
 * each call into one Parcel transaction. Every method takes a fresh Parcel from obtainData, writes
 * its arguments in a fixed order, and sends it under a transaction code unique to that method.
 * Void methods use sendTransaction and read nothing back; value-returning methods use
 * transactForReply, decode the reply with the matching CREATOR or read call, then recycle the
 * reply. The write order and codes form the wire format and must match what the remote service
 * reads.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.ParcelHelper;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends binder.BaseProxy implements MeasurementServiceInterface {
    public MeasurementServiceProxy(IBinder iBinder) {
        // The descriptor and the number go unchanged to the base proxy; the descriptor has to name
        // the same interface the remote binder implements, or the calls will not reach it.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 5);
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final void registerApp(AppMetadata appMetadata) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, appMetadata);
        // No reply is read here, so nothing about the outcome comes back to the caller.
        sendTransaction(data, 20);
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final void logLifecycleEvent(long timestamp, String name, String origin, String packageName) {
        Parcel data = obtainData();
        // The four values are written in this order and must be read back in the same order;
        // origin and packageName are both strings, so swapping them would not fail, just mix up
        // the data.
        data.writeLong(timestamp);
        data.writeString(name);
        data.writeString(origin);
        data.writeString(packageName);
        sendTransaction(data, 10);
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final List getUserProperties(String origin, String propertyName, boolean includeInternal, AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(origin);
        data.writeString(propertyName);
        ClassLoader classLoader = ParcelHelper.CLASS_LOADER;
        // Booleans travel as ints: true is written as 1, false as 0.
        data.writeInt(includeInternal ? 1 : 0);
        ParcelHelper.writeParcelable(data, appMetadata);
        // The reply must be fully decoded before recycle, because a recycled Parcel can be reused
        // and must not be read again.
        Parcel reply = transactForReply(data, 14);
        // createTypedArrayList returns null when the service wrote a null list, so callers can
        // receive null rather than an empty list.
        ArrayList result = reply.createTypedArrayList(UserPropertyParcel.CREATOR);
        reply.recycle();
        return result;
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final AppInfo getAppInfo(AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, appMetadata);
        Parcel reply = transactForReply(data, 21);
        // The AppInfo is decoded with its CREATOR while the reply is still live, then the reply is
        // released.
        AppInfo appInfo = (AppInfo) ParcelHelper.readParcelable(reply, AppInfo.CREATOR);
        reply.recycle();
        return appInfo;
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final List getConditionalUserProperties(String packageName, String origin, String propertyName) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(packageName);
        data.writeString(origin);
        data.writeString(propertyName);
        Parcel reply = transactForReply(data, 17);
        // Same decode pattern as the user-property queries, but entries are
        // ConditionalPropertyParcel.
        ArrayList result = reply.createTypedArrayList(ConditionalPropertyParcel.CREATOR);
        reply.recycle();
        return result;
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final void logEvent(EventParcel eventParcel, AppMetadata appMetadata) {
        Parcel data = obtainData();
        // Event first, metadata second; the service reads the two Parcelables in this order.
        ParcelHelper.writeParcelable(data, eventParcel);
        ParcelHelper.writeParcelable(data, appMetadata);
        sendTransaction(data, 1);
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final List getConditionalUserPropertiesForApp(String origin, String propertyName, AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(origin);
        data.writeString(propertyName);
        ParcelHelper.writeParcelable(data, appMetadata);
        Parcel reply = transactForReply(data, 16);
        ArrayList result = reply.createTypedArrayList(ConditionalPropertyParcel.CREATOR);
        reply.recycle();
        return result;
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final void resetAnalyticsData(AppMetadata appMetadata) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, appMetadata);
        sendTransaction(data, 18);
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final List getUserPropertiesFiltered(String packageName, String origin, String propertyName, boolean includeInternal) throws RemoteException {
        Parcel data = obtainData();
        // This query carries no AppMetadata; the package name string scopes it instead.
        data.writeString(packageName);
        data.writeString(origin);
        data.writeString(propertyName);
        ClassLoader classLoader = ParcelHelper.CLASS_LOADER;
        data.writeInt(includeInternal ? 1 : 0);
        Parcel reply = transactForReply(data, 15);
        ArrayList result = reply.createTypedArrayList(UserPropertyParcel.CREATOR);
        reply.recycle();
        return result;
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final void disconnectApp(AppMetadata appMetadata) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, appMetadata);
        sendTransaction(data, 6);
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final String getAppInstanceId(AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, appMetadata);
        Parcel reply = transactForReply(data, 11);
        // readString yields null if the service wrote a null string.
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final void setUserProperty(UserPropertyParcel userPropertyParcel, AppMetadata appMetadata) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, userPropertyParcel);
        ParcelHelper.writeParcelable(data, appMetadata);
        sendTransaction(data, 2);
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final List queryEvents(Bundle bundle, AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainData();
        // Here metadata comes before the Bundle, the reverse of setDefaultEventParameters; each
        // method's order is separate and must match its own server-side reader.
        ParcelHelper.writeParcelable(data, appMetadata);
        ParcelHelper.writeParcelable(data, bundle);
        Parcel reply = transactForReply(data, 24);
        // Entries are decoded as TriggerEventParcel, a different element type from the other list
        // queries.
        ArrayList result = reply.createTypedArrayList(TriggerEventParcel.CREATOR);
        reply.recycle();
        return result;
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final void startSession(AppMetadata appMetadata) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, appMetadata);
        sendTransaction(data, 25);
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final void setConditionalUserProperty(ConditionalPropertyParcel conditionalPropertyParcel, AppMetadata appMetadata) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, conditionalPropertyParcel);
        ParcelHelper.writeParcelable(data, appMetadata);
        sendTransaction(data, 12);
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final byte[] getEventPayload(EventParcel eventParcel, String packageName) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, eventParcel);
        // The package name follows the event Parcelable; this call sends no AppMetadata.
        data.writeString(packageName);
        Parcel reply = transactForReply(data, 9);
        // createByteArray returns null when the service wrote a null array, so the result may be
        // null.
        byte[] result = reply.createByteArray();
        reply.recycle();
        return result;
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final void performUpload(AppMetadata appMetadata) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, appMetadata);
        sendTransaction(data, 4);
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final void endSession(AppMetadata appMetadata) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, appMetadata);
        sendTransaction(data, 26);
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final void setDefaultEventParameters(Bundle bundle, AppMetadata appMetadata) {
        Parcel data = obtainData();
        // Bundle first, then metadata, under code 19.
        ParcelHelper.writeParcelable(data, bundle);
        ParcelHelper.writeParcelable(data, appMetadata);
        sendTransaction(data, 19);
    }
}
