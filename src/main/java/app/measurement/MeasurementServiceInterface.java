/*
 * Declares the contract for a remote measurement service: registering and disconnecting an app,
 * logging events and lifecycle events, setting and reading user and conditional properties,
 * sessions, uploads, data reset and event payloads. Most calls carry an AppMetadata for the
 * calling app; four take plain package or origin strings instead. Only the methods that return a
 * value declare RemoteException, so callers of the void methods have no checked failure to handle.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface MeasurementServiceInterface extends IInterface {
    void registerApp(AppMetadata appMetadata);

    void logLifecycleEvent(long timestamp, String name, String origin, String packageName);

    /**
     * The raw List holds UserPropertyParcel entries when produced by MeasurementServiceProxy; this
     * variant scopes the query by AppMetadata.
     */
    List getUserProperties(String origin, String propertyName, boolean includeInternal, AppMetadata appMetadata) throws RemoteException;

    AppInfo getAppInfo(AppMetadata appMetadata) throws RemoteException;

    /**
     * Unlike the ForApp variant, the scope here is a bare package name with no AppMetadata.
     */
    List getConditionalUserProperties(String packageName, String origin, String propertyName) throws RemoteException;

    void logEvent(EventParcel eventParcel, AppMetadata appMetadata);

    List getConditionalUserPropertiesForApp(String origin, String propertyName, AppMetadata appMetadata) throws RemoteException;

    void resetAnalyticsData(AppMetadata appMetadata);

    /**
     * Same element type as getUserProperties, but scoped by package name rather than AppMetadata.
     */
    List getUserPropertiesFiltered(String packageName, String origin, String propertyName, boolean includeInternal) throws RemoteException;

    void disconnectApp(AppMetadata appMetadata);

    String getAppInstanceId(AppMetadata appMetadata) throws RemoteException;

    void setUserProperty(UserPropertyParcel userPropertyParcel, AppMetadata appMetadata);

    List queryEvents(Bundle bundle, AppMetadata appMetadata) throws RemoteException;

    void setDefaultEventParameters(Bundle bundle, AppMetadata appMetadata);

    void startSession(AppMetadata appMetadata);

    void setConditionalUserProperty(ConditionalPropertyParcel conditionalPropertyParcel, AppMetadata appMetadata);

    /**
     * Returns raw bytes for the event; the proxy reads them with createByteArray, so null is
     * possible.
     */
    byte[] getEventPayload(EventParcel eventParcel, String packageName) throws RemoteException;

    void performUpload(AppMetadata appMetadata);

    void endSession(AppMetadata appMetadata);
}
