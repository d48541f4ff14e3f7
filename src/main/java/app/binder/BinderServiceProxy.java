/*
 * Passes a remote binder, its interface descriptor and a call code to ProxyBase's constructor as a
 * RemoteService proxy.
 */
package app.binder;

import android.os.IBinder;

import ipc.ProxyBase;

public final class BinderServiceProxy extends ProxyBase implements RemoteService {

    public BinderServiceProxy(IBinder remote, String descriptor, int code) {
        super(remote, descriptor, code);
    }
}
