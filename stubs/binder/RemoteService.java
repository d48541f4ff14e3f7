// Stand-in for a Play services service proxy under the renamed name that DispatchingWrapper uses.
package binder;

import android.os.IBinder;

public class RemoteService extends BinderProxy {
    public RemoteService(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
