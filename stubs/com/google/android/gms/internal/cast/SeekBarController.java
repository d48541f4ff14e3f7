// Stand-in (play-services-cast-framework cannot run here) for the Cast UIController bound to a
// CastSeekBar under the renamed name that DispatchingWrapper uses: b = the user is seeking,
// f() refreshes it.
package com.google.android.gms.internal.cast;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

public final class SeekBarController {
    public final CastSeekBar seekBar;
    public boolean b;

    public SeekBarController(CastSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    public void f() {
        seekBar.H = b;
        seekBar.invalidate();
    }
}
