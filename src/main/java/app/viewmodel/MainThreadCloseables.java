/*
 * Backs the closeable that ViewModelCreator attaches to each injected view model. closeAll must
 * run on the main thread, and it caches that thread in CommonUtils.mainThread on first use.
 */
package app.viewmodel;

import android.os.Looper;
import android.support.v4.media.session.MediaControllerCompat$$ExternalSyntheticThrowCCEIfNotNull0;

import common.CommonUtils;

import java.util.HashSet;
import java.util.Iterator;

public final class MainThreadCloseables {
    public final HashSet listeners = new HashSet<>();

    public MainThreadCloseables() {
    }

    public final void closeAll() {
        if (CommonUtils.mainThread == null) {
            CommonUtils.mainThread = Looper.getMainLooper().getThread();
        }
        // Thread identity is compared, so a call from any other thread fails before the set is
        // touched.
        if (Thread.currentThread() != CommonUtils.mainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator iterator = this.listeners.iterator();
        if (iterator.hasNext()) {
            // Any element left in the set fails the cast check and throws.
            MediaControllerCompat$$ExternalSyntheticThrowCCEIfNotNull0.m(iterator.next());
            throw null;
        }
    }
}
