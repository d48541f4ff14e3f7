// Stand-in (play-services-cast-framework cannot run here) for the Cast UIController bound to a
// CastSeekBar, as DispatchingWrapper uses it: seeking = the user is seeking, refresh() redraws
// the bar.
package com.google.android.gms.internal.cast;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

public final class SeekBarController {
    public final CastSeekBar seekBar;
    public boolean seeking;

    public SeekBarController(CastSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    public void refresh() {
        seekBar.H = seeking;
        seekBar.invalidate();
    }
}
