/*
 * Packs a start and an end index into one long, and clamps a packed range to a given upper bound.
 */
package app.ui.player;

import app.coroutines.RangeUtils;
import text.PackedRange;

public abstract class TextRangeUtils {
    // start goes into the high 32 bits, end into the low 32 bits
    public static final long packRange(int i, int i2) {
        // Both ends must be non-negative, but start may exceed end, so packRange(5, 2) is
        // accepted. packRange(3, 7) gives 3 shifted left by 32 plus 7, which is 12884901895.
        if (i < 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("start cannot be negative. [start: ");
            sb.append(i);
            sb.append(", end: ");
            sb.append(i2);
            sb.append(']');
            throw new IllegalArgumentException(sb.toString());
        }
        if (i2 < 0) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("end cannot be negative. [start: ");
            sb2.append(i);
            sb2.append(", end: ");
            sb2.append(i2);
            sb2.append(']');
            throw new IllegalArgumentException(sb2.toString());
        }
        int i3 = PackedRange.UNSET;
        return ((long) i << 32) | (4294967295L & i2);
    }

    public static final long coerceRange(int i, long j) {
        int i2 = PackedRange.UNSET;
        // Each end is clamped to [0, i]. With i = 5, the range (3, 9) becomes (3, 5). A range
        // already in bounds is returned as the same long.
        int iIn = RangeUtils.coerceIn((int) (j >> 32), 0, i);
        int iIn2 = RangeUtils.coerceIn((int) (4294967295L & j), 0, i);
        return (iIn == ((int) (j >> 32)) && iIn2 == ((int) (j & 4294967295L))) ? j : packRange(iIn, iIn2);
    }
}
