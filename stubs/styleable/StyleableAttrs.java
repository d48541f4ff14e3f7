package styleable;

/**
 * Stand-in for material's R.styleable.MaterialTextAppearance as newer material declares it
 * ({letterSpacing, android:lineHeight, lineHeight}); the served material leaves letterSpacing out.
 */
public final class StyleableAttrs {
    public static final int[] textAppearanceAttrs = {
            android.R.attr.letterSpacing, android.R.attr.lineHeight, com.google.android.material.R.attr.lineHeight,
    };

    private StyleableAttrs() {
    }
}
