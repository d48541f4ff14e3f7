// Stand-in for androidx.core's HandlerCompat.createAsync under the renamed name that
// DispatchingWrapper uses (API 28 and later: Handler.createAsync).
package handlers;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
    private HandlerFactory() {
    }

    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
