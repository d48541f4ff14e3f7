package com.android.app.cast;

import app.cast.ExpandedControlsListener;
import app.player.SessionCallbacks;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

import media.Controller;

/**
 * The expanded controls screen of the media on the Cast receiver. It follows the receiver through
 * ExpandedControlsListener and closes when the session ends (SessionCallbacks kind 1).
 */
public class ExpandedControlsActivity extends ExpandedControllerActivity {

    private final ExpandedControlsListener controlsListener = new ExpandedControlsListener(this);
    private final SessionCallbacks sessionCallbacks = new SessionCallbacks(1, this);
    private Controller controller;

    @Override
    protected void onResume() {
        super.onResume();
        CastContext.getSharedInstance(this).getSessionManager().addSessionManagerListener(sessionCallbacks);
        controller = getController();
        // Nothing to control without a connected session.
        if (controller == null) {
            finish();
            return;
        }
        controller.addListener(controlsListener);
    }

    @Override
    protected void onPause() {
        if (controller != null) {
            controller.removeListener(controlsListener);
            controller = null;
        }
        CastContext.getSharedInstance(this).getSessionManager().removeSessionManagerListener(sessionCallbacks);
        super.onPause();
    }
}
