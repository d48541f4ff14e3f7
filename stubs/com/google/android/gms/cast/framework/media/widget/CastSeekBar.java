// Stand-in for com.google.android.gms.cast.framework.media.widget.CastSeekBar
// (play-services-cast-framework, which cannot run here), with the renamed members
// that app/cast/SeekBarAccessibilityDelegate and cast/session/DispatchingWrapper use: G (the
// progress range, b = max), H (user is seeking), L (the seek listener), c0, e() (start tracking),
// d(int) (set progress).
package com.google.android.gms.cast.framework.media.widget;

import android.content.Context;
import android.view.View;

import cast.session.DispatchingWrapper;

public class CastSeekBar extends View {
    public static int c0 = 0;

    public static final class Range {
        public int b = 1;
    }

    public final Range G = new Range();
    public boolean H;
    public DispatchingWrapper L;
    private int progress;

    public CastSeekBar(Context context) {
        super(context);
    }

    public int getProgress() {
        return progress;
    }

    /** Starts a seek by the user. */
    public void e() {
        H = true;
    }

    /** Moves the thumb, kept within [0, max]. */
    public void d(int newProgress) {
        progress = Math.max(0, Math.min(newProgress, G.b));
        invalidate();
    }
}
