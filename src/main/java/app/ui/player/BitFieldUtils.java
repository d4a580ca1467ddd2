package app.ui.player;

public abstract class BitFieldUtils {
    /**
     * Keeps the five bits starting at bit i2, so the result is 0 to 31.
     */
    public static final int extractBits(int i, int i2) {
        return (i >> i2) & 31;
    }
}
