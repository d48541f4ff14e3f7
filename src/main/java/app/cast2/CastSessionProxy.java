/*
 * Binder client proxy that passes its binder, interface descriptor and kind unchanged to
 * BinderProxyBase.
 */
package app.cast2;

import android.os.IBinder;

import binder.BinderProxyBase;

public final class CastSessionProxy extends BinderProxyBase {

    public CastSessionProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
