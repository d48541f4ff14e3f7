// Stand-in (play-services-cast-framework cannot run here) for the Cast mute-toggle UIController
// that app/cast/CastStateForwarder uses: refresh() shows the receiver's mute state.
package com.google.android.gms.internal.cast;

import android.widget.ImageView;

public final class MuteToggleController {
    public final ImageView view;
    public boolean muted;

    public MuteToggleController(ImageView view) {
        this.view = view;
    }

    public void refresh() {
        view.setSelected(muted);
    }
}
