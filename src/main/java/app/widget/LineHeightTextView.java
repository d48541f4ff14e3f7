/*
 * Text view that also applies a line height after a text appearance is set, when a theme boolean
 * allows it. It reads two candidate attributes from the appearance style and uses the first that
 * resolves to a non-negative pixel size.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.resources.MaterialResources;

import common.CommonUtils;

import styleable.StyleableAttrs;

public final class LineHeightTextView extends AppCompatTextView {

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        // Theme flag that enables reading the line height from the text appearance.
        if (CommonUtils.resolveBoolean(context, 2130969798, true)) {
            // Reads the appearance style resource itself, resolved against the context's theme,
            // not the view's own attributes.
            var array = context.getTheme().obtainStyledAttributes(resId, StyleableAttrs.textAppearanceAttrs);
            Context viewContext = getContext();
            // Positions 1 and 2 of StyleableAttrs.textAppearanceAttrs; position 1 wins when both
            // are set.
            int[] indices = {1, 2};
            int index = 0;
            int lineHeight;
            // Takes the first of the two line height attributes that resolves to a size.
            for (lineHeight = -1; index < 2 && lineHeight < 0;
                    lineHeight = MaterialResources.getDimensionPixelSize(viewContext, array, indices[index], -1), index++) {}
            // The typed array is recycled once the int has been copied out, before it is used.
            array.recycle();
            // When neither attribute is set, the current line height is left unchanged.
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }

    public LineHeightTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
