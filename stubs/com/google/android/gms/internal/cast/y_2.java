// Stand-in (play-services-cast-framework cannot run here, see issue 9) for the Cast mute-toggle UIController
// under the renamed name that app/cast/CastStateForwarder uses: f() shows the receiver's mute state.
package com.google.android.gms.internal.cast;

import android.widget.ImageView;

public final class y_2 {
    public final ImageView view;
    public boolean muted;

    public y_2(ImageView view) {
        this.view = view;
    }

    public void f() {
        view.setSelected(muted);
    }
}
