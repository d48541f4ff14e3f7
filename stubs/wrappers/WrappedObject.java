// Stand-in (play-services-cast-framework cannot run here) for Play services' ObjectWrapper
// (play-services-basement) under the renamed name that app/cast2's binder stubs use: an object
// carried across a binder inside the process.
package wrappers;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class WrappedObject extends Binder implements WrappedObjectHandle {
    private static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    private final Object value;

    public WrappedObject(Object value) {
        this.value = value;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public static WrappedObjectHandle asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof WrappedObjectHandle ? (WrappedObjectHandle) local : null;
    }

    public static Object unwrap(WrappedObjectHandle handle) {
        return handle instanceof WrappedObject ? ((WrappedObject) handle).value : null;
    }
}
