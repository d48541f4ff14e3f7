/*
 * Relays cast session events to an ExpandedControlsActivity. Connecting and resuming refresh its
 * state, a starting session updates its status text, and an ended session either closes the screen
 * or redraws it.
 */
package app.cast;

import com.android.app.cast.ExpandedControlsActivity;

import media.CastSessionListener;
import media.Controller;

public final class ExpandedControlsListener implements CastSessionListener {
    public final ExpandedControlsActivity activity;

    public ExpandedControlsListener(ExpandedControlsActivity cast) {
        this.activity = cast;
    }

    @Override
    public final void onConnected() {
        int i = ExpandedControlsActivity.DEFAULT_MODE;
        this.activity.handleConnected();
    }

    @Override
    public final void onDisconnected() {
    }

    @Override
    public final void onSessionEnded() {
        int i = ExpandedControlsActivity.DEFAULT_MODE;
        ExpandedControlsActivity activity = this.activity;
        Controller controller = activity.getController();
        // With no active controller, the screen closes unless keepOpen is set. If a controller is
        // still active, keepOpen is cleared and both the controls and the playback state are
        // redrawn.
        if (controller == null || !controller.isActive()) {
            if (!this.activity.keepOpen) {
                this.activity.finish();
                return;
            }
            return;
        }
        this.activity.keepOpen = false;
        this.activity.refreshControls();
        this.activity.updatePlaybackState();
    }

    @Override
    public final void onSessionEnding() {
    }

    @Override
    public final void onSessionResumed() {
        int i = ExpandedControlsActivity.DEFAULT_MODE;
        this.activity.updatePlaybackState();
    }

    @Override
    public final void onSessionStarting() {
        ExpandedControlsActivity activity = this.activity;
        // Shows the string resource looked up through the activity while the session is still
        // starting.
        activity.statusText.setText(activity.getResources().getString(2131951702));
    }
}
