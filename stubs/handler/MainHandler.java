// Stand-in for a Play services "Handler on a looper" class (internal.cast.zzfm)
// under the renamed name that app/cast/DelayedTask posts to; the same class as
// app.telemetry.MainThreadHandler.
package handler;

import android.os.Looper;

import app.telemetry.MainThreadHandler;

public final class MainHandler extends MainThreadHandler {
    public MainHandler(Looper looper, int variant) {
        super(looper, variant);
    }
}
