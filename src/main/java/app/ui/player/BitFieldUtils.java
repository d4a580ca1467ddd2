package app.ui.player;

public abstract class BitFieldUtils {
    /**
     * Keeps the five bits starting at bit shift, so the result is 0 to 31.
     */
    public static final int extractBits(int bits, int shift) {
        return (bits >> shift) & 31;
    }
}
