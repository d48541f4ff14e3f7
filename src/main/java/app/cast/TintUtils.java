/*
 * Builds a tinted copy of a drawable resource. The tint comes either from a given color state list
 * resource or from a default white pair for enabled and disabled states.
 */
package app.cast;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;

import log.Logger;

public abstract class TintUtils {
    public static final Logger logger = new Logger("WidgetUtil", null);

    public static Drawable createTintedDrawable(Context context, int tintColor, int drawableResId) {
        // mutate() gives this drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource.
        Drawable drawable = context.getResources().getDrawable(drawableResId).mutate();
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
        ColorStateList colorStateList;
        // A tintColor of 0 selects the built-in pair; any other value is treated as a color state
        // list resource id.
        if (tintColor != 0) {
            colorStateList = ContextCompat.getColorStateList(context, tintColor);
        } else {
            // white when enabled, half-transparent white when disabled
            int[] colors = new int[2];
            colors[0] = ContextCompat.getColor(context, 17170443);
            colors[1] = ColorUtils.setAlphaComponent(colors[0], 128);
            // The first state set maps to colors[0] and its negation maps to colors[1]. Order
            // matters, because a ColorStateList uses the first state set that matches.
            colorStateList = new ColorStateList(new int[][]{new int[]{16842910}, new int[]{-16842910}}, colors);
        }
        DrawableCompat.setTintList(drawable, colorStateList);
        return drawable;
    }
}
