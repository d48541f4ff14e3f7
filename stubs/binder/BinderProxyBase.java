// Stand-in for Play services' base binder proxy (internal.cast.zza) under the renamed name that
// app/cast2/CastSessionProxy extends.
package binder;

import android.os.IBinder;
import android.os.IInterface;

public class BinderProxyBase implements IInterface {
    protected final IBinder remote;
    protected final String descriptor;

    public BinderProxyBase(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
