/*
 * Computes eight shared long values once, in the static initializer, each by passing a literal to
 * K_2.d and storing the result in a public static final field; the results of the remaining K_2.d
 * calls in the block are not kept.
 */
package app.download;

import N0.K_2;

public abstract class AppColors {
    public static final long colorPrimary;
    public static final long colorSecondary;
    public static final long colorBackground;
    public static final long colorSurface;
    public static final long colorOutline;
    public static final long colorSuccess;
    public static final long colorError;
    public static final long colorViolet;

    static {
        // colorPrimary and colorBackground receive the same literal, so they are equal; editing
        // one literal does not move the other.
        colorPrimary = K_2.d(4279966498L);
        colorSecondary = K_2.d(4280492843L);
        colorBackground = K_2.d(4279966498L);
        colorSurface = K_2.d(4280295465L);
        colorOutline = K_2.d(4293870660L);
        K_2.d(4294286859L);
        K_2.d(4282090230L);
        K_2.d(4278630100L);
        K_2.d(4293675161L);
        // colorSuccess and colorError each repeat the literal passed to the unstored call three
        // lines above them.
        colorSuccess = K_2.d(4282090230L);
        colorError = K_2.d(4278630100L);
        colorViolet = K_2.d(4286336511L);
        K_2.d(4278190080L);
        K_2.d(4278848010L);
        K_2.d(4279900698L);
        K_2.d(4280953386L);
        K_2.d(4278255425L);
        K_2.d(4278242355L);
        K_2.d(4278221343L);
        K_2.d(4294956800L);
        K_2.d(4291598592L);
        K_2.d(4292927712L);
        K_2.d(4289374890L);
        K_2.d(4284900966L);
        K_2.d(4294923605L);
        K_2.d(4278244607L);
        K_2.d(4294923775L);
        K_2.d(4281648985L);
        K_2.d(4280690225L);
        K_2.d(4281648985L);
    }
}
