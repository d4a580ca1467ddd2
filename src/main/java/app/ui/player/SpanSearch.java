/*
 * Binary searches over spans sorted by position, each treating a span as a half-open interval
 * [start, end) on offsets, byte bounds or fractions. A hit returns the index. A miss returns
 * -(insertion point + 1), so on an empty list the offset and byte searches give -1.
 */
package app.ui.player;

import collections.CollectionIndex;
import collections.ListElements;
import functions.Callback;
import java.util.ArrayList;
import java.util.List;
import text.PackedRange;
import text.Span;

public abstract class SpanSearch {
    public static final int findSpanByOffset(int i, List list) {
        int size = list.size() - 1;
        int i2 = 0;
        while (i2 <= size) {
            // With spans [0,5) and [5,9), offset 5 passes index 0 because that span's end, 5, is
            // not above 5, and then matches index 1. Offset 9 ends with low at 2 and returns -3.
            int i3 = (i2 + size) >>> 1;
            Span span = (Span) list.get(i3);
            int i5 = span.startOffset > i ? 1 : span.endOffset <= i ? -1 : 0;
            if (i5 < 0) {
                i2 = i3 + 1;
            } else {
                if (i5 <= 0) {
                    return i3;
                }
                size = i3 - 1;
            }
        }
        return -(i2 + 1);
    }

    public static final int findSpanByBounds(int i, ArrayList arrayList) {
        int size = arrayList.size() - 1;
        int i2 = 0;
        while (i2 <= size) {
            int i3 = (i2 + size) >>> 1;
            Span span = (Span) arrayList.get(i3);
            int i5 = span.startByte > i ? 1 : span.endByte <= i ? -1 : 0;
            if (i5 < 0) {
                i2 = i3 + 1;
            } else {
                if (i5 <= 0) {
                    return i3;
                }
                size = i3 - 1;
            }
        }
        return -(i2 + 1);
    }

    public static final int findSpanByFraction(ArrayList arrayList, float f) {
        int i = 0;
        // Fractions at or below 0 give index 0, and those at or past the last span's end give the
        // last index. Inside those bounds, only gaps between spans produce a negative result.
        if (f <= 0.0f) {
            return 0;
        }
        if (f >= ((Span) ListElements.last(arrayList)).endFraction) {
            return CollectionIndex.lastIndex(arrayList);
        }
        int size = arrayList.size() - 1;
        while (i <= size) {
            int i2 = (i + size) >>> 1;
            Span span = (Span) arrayList.get(i2);
            int i3 = span.startFraction > f ? 1 : span.endFraction <= f ? -1 : 0;
            if (i3 < 0) {
                i = i2 + 1;
            } else {
                if (i3 <= 0) {
                    return i2;
                }
                size = i2 - 1;
            }
        }
        return -(i + 1);
    }

    public static final void forEachSpanInRange(ArrayList arrayList, long j, Callback callback) {
        // The offset search result is used directly as the first index, so the range start must
        // fall inside a span.
        int iFindSpanByOffset = findSpanByOffset(PackedRange.getStart(j), arrayList);
        int size = arrayList.size();
        for (; iFindSpanByOffset < size; iFindSpanByOffset++) {
            Span span = (Span) arrayList.get(iFindSpanByOffset);
            // Because spans are sorted, the first span starting at or past the range end ends the
            // walk.
            if (span.startOffset >= PackedRange.getEnd(j)) {
                return;
            }
            // empty spans are skipped
            if (span.startOffset != span.endOffset) {
                callback.invoke(span);
            }
        }
    }
}
