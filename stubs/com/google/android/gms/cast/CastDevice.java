// Stand-in for com.google.android.gms.cast.CastDevice (play-services-cast), which cannot run here
//: the receiver device a session is connected to.
package com.google.android.gms.cast;

public final class CastDevice {
    private final String deviceId;
    private final String friendlyName;

    public CastDevice(String deviceId, String friendlyName) {
        this.deviceId = deviceId;
        this.friendlyName = friendlyName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
