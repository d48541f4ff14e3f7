// Stand-in for a Play services callback binder under the renamed name that DispatchingWrapper
// sends: the service calls it back (code 1) and the task completes.
package binder;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResultCallback extends Binder {
    private final TaskCompletionSource source;

    public ResultCallback(TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        source.setResult(null);
        return true;
    }
}
