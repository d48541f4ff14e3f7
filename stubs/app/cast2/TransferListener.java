// Stand-in (play-services-cast-framework cannot run here) for the Cast framework's
// SessionTransferCallback under the renamed name that SessionCallbacks uses.
package app.cast2;

public interface TransferListener {
}
