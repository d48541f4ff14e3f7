// Stand-in for the Cast framework's RemoteMediaClient.Listener under the renamed name and method
// names that app/cast/ExpandedControlsListener implements (play-services-cast-framework cannot
// run here): onConnected = metadata updated, onSessionEnded = status updated,
// onSessionStarting = sending a request, onSessionResumed = ad break status updated,
// onDisconnected = queue status updated, onSessionEnding = preload status updated.
package media;

public interface CastSessionListener {
    void onConnected();

    void onDisconnected();

    void onSessionEnded();

    void onSessionEnding();

    void onSessionResumed();

    void onSessionStarting();
}
