// Stand-in (play-services-cast-framework cannot run here) for Play services' IObjectWrapper
// (play-services-basement) under the renamed name that app/cast2's binder stubs use.
package wrappers;

import android.os.IInterface;

public interface WrappedObjectHandle extends IInterface {
}
