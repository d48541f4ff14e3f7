// Stand-in (play-services-cast-framework cannot run here) for the ICastDeviceController proxy
// under the renamed name that DispatchingWrapper sends requests to.
package cast;

import android.os.IBinder;

public class CastService extends binder.BinderProxy {
    public CastService(IBinder remote) {
        super(remote, "com.google.android.gms.cast.internal.ICastDeviceController");
    }
}
