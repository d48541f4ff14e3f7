// Stand-in (play-services-cast-framework cannot run here) for the Cast framework's
// session-transfer controller under the renamed name that SessionCallbacks (kind 2) and
// DispatchingWrapper use: e the transfer type, h the saved session state, b the transfer listeners.
package com.google.android.gms.internal.cast;

import app.cast.media.MediaClient;
import app.cast.state.SavedSessionState;
import app.cast2.TransferListener;

import java.util.HashSet;
import java.util.Set;

public final class SessionTransferController {
    public static final cast.Logger i = new cast.Logger("SessionTransController");

    /** The transfer settings of the options: T = restore the media state after a transfer. */
    public static final class Options {
        public boolean T;
    }

    public final Options a = new Options();
    public final Set<TransferListener> b = new HashSet<>();
    public int e;
    public SavedSessionState h;
    public MediaClient client;

    public MediaClient a() {
        return client;
    }

    /** The transfer is over: forget its type and state. */
    public void c() {
        e = 0;
        h = null;
    }

    /** The transfer failed with the given reason. */
    public void b(int reason) {
        i.debug("transfer failed with reason = %d", reason);
        c();
    }
}
