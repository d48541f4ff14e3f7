// Stand-in (play-services-cast-framework cannot run here, see issue 9) for the ICastDeviceController proxy
// under the renamed name that DispatchingWrapper sends requests to.
package cast;

import android.os.IBinder;

public class CastService extends binder.BinderProxy {
    public CastService(IBinder remote) {
        super(remote, "com.google.android.gms.cast.internal.ICastDeviceController");
    }
}
