// Stand-in (play-services-cast-framework cannot run here, see issue 9) for the Cast UIController bound to a
// CastSeekBar under the renamed name that DispatchingWrapper uses: b = the user is seeking,
// f() refreshes it.
package com.google.android.gms.internal.cast;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

public final class D_2 {
    public final CastSeekBar seekBar;
    public boolean b;

    public D_2(CastSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    public void f() {
        seekBar.H = b;
        seekBar.invalidate();
    }
}
