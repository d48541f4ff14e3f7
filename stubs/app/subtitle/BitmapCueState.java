package app.subtitle;

import app.media.ParsableBuffer;

/**
 * Stand-in for media3 PgsParser's private CueBuilder: the plane and bitmap geometry, the run-length
 * data and the 256-entry palette collected from one display set.
 */
public final class BitmapCueState {
    public final ParsableBuffer bitmapData = new ParsableBuffer();
    public final int[] colors = new int[256];
    public boolean colorsSet;
    public int planeWidth;
    public int planeHeight;
    public int bitmapX;
    public int bitmapY;
    public int bitmapWidth;
    public int bitmapHeight;
}
