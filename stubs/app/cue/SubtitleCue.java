package app.cue;

import android.graphics.Bitmap;
import android.text.Layout;

import androidx.media3.common.text.Cue;

/**
 * Stand-in for media3's Cue constructor (private in the served library): takes its 17 values in the
 * constructor's order and builds the served Cue from them.
 */
public final class SubtitleCue {
    public final Cue cue;

    public SubtitleCue(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap,
            float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType, float textSize,
            float size, float bitmapHeight, boolean windowColorSet, int windowColor, int verticalType, float shearDegrees) {
        Cue.Builder builder = new Cue.Builder();
        if (text != null) {
            builder.setText(text);
        }
        if (bitmap != null) {
            builder.setBitmap(bitmap);
        }
        builder.setTextAlignment(textAlignment)
                .setMultiRowAlignment(multiRowAlignment)
                .setLine(line, lineType)
                .setLineAnchor(lineAnchor)
                .setPosition(position)
                .setPositionAnchor(positionAnchor)
                .setTextSize(textSize, textSizeType)
                .setSize(size)
                .setBitmapHeight(bitmapHeight)
                .setVerticalType(verticalType)
                .setShearDegrees(shearDegrees);
        // When windowColorSet is false the given windowColor is dropped and the builder's default
        // kept, whereas media3's constructor stores it as passed.
        if (windowColorSet) {
            builder.setWindowColor(windowColor);
        }
        this.cue = builder.build();
    }
}
