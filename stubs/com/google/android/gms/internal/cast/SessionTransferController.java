// Stand-in (play-services-cast-framework cannot run here) for the Cast framework's
// session-transfer controller, as SessionCallbacks (kind 2) and DispatchingWrapper use it: the
// transfer type, the saved session state and the transfer listeners.
package com.google.android.gms.internal.cast;

import app.cast.media.MediaClient;
import app.cast.state.SavedSessionState;
import app.cast2.TransferListener;

import java.util.HashSet;
import java.util.Set;

public final class SessionTransferController {
    public static final cast.Logger LOG = new cast.Logger("SessionTransController");

    /** The transfer settings of the options. */
    public static final class Options {
        /** Restore the media state after a transfer. */
        public boolean restoreMediaState;
    }

    public final Options options = new Options();
    public final Set<TransferListener> listeners = new HashSet<>();
    public int transferType;
    public SavedSessionState sessionState;
    public MediaClient client;

    public MediaClient mediaClient() {
        return client;
    }

    /** The transfer is over: forget its type and state. */
    public void reset() {
        transferType = 0;
        sessionState = null;
    }

    /** The transfer failed with the given reason. */
    public void transferFailed(int reason) {
        LOG.debug("transfer failed with reason = %d", reason);
        reset();
    }
}
