/*
 * Two shared padding sizes, twenty and fourteen, as floats.
 */
package app.download;

/** Common sizing constants. */
public abstract class Dimens {
    public static final float largePadding = 20;
    public static final float smallPadding = 14;
}
