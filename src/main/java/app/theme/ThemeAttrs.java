/*
 * Holds a single static integer array of attribute resource IDs, with no other members.
 */
package app.theme;

public abstract class ThemeAttrs {

    public static final int[] attrs = new int[]{
            16842948, 16842987, 16842993, 2130969103,
            2130969104, 2130969105, 2130969106,
            2130969107, 2130969267, 2130969609, 2130969685, 2130969696,
    };
}
