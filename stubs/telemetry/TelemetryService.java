// Stand-in for Play services' IClientTelemetryService proxy under the renamed name that
// DispatchingWrapper sends to.
package telemetry;

import android.os.IBinder;

public class TelemetryService extends binder.BinderProxy {
    public TelemetryService(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
