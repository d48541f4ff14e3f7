package ipc;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for Play services' internal base binder proxy: holds the remote binder and its interface
 * descriptor (code is the shrunk-class selector the merged subclasses pass).
 */
public class ProxyBase implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int code;

    public ProxyBase(IBinder remote, String descriptor, int code) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.code = code;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
