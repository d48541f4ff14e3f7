package app.binder;

import android.os.IInterface;

/** Stand-in for the Play services service interface that BinderServiceProxy implements. */
public interface RemoteService extends IInterface {
}
