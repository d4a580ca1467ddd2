/*
 * An immutable 128-bit identifier stored as two longs. Ordering compares the high half first and
 * then the low half, both unsigned. Equality uses both halves, and toString writes the usual
 * 36-character hyphenated hex form through HexWriter.
 */
package util.uuid;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import app.coroutines.HexWriter;
import text.Charsets;

/**
 * 128 位 UUID
 * 完整实现版本（支持序列化、比较、相等性）
 */
public final class Uuid implements Comparable<Uuid>, Serializable {

    public final long mostSigBits;
    public final long leastSigBits;

    public Uuid(long mostSigBits, long leastSigBits) {
        this.mostSigBits = mostSigBits;
        this.leastSigBits = leastSigBits;
    }

    public static final Uuid NIL = new Uuid(0L, 0L);

    /**
     * 按字节顺序比较（先高位，再低位）
     */
    @Override
    public int compareTo(Uuid other) {
        Intrinsics.f("other", other);
        // Only the high halves decide when they differ; for example 0x8000000000000000 is negative
        // as a signed long but still sorts after 0x7FFFFFFFFFFFFFFF.
        if (this.mostSigBits != other.mostSigBits) {
            // 使用 unsigned 比较，避免高位最高位导致符号问题
            return Long.compareUnsigned(this.mostSigBits, other.mostSigBits);
        }
        return Long.compareUnsigned(this.leastSigBits, other.leastSigBits);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Uuid)) return false;
        Uuid other = (Uuid) obj;
        return this.mostSigBits == other.mostSigBits && this.leastSigBits == other.leastSigBits;
    }

    @Override
    public int hashCode() {
        // XOR folds the two halves into one long, so swapped halves collide, e.g. (1, 0) and (0,
        // 1) get the same hash.
        long xor = mostSigBits ^ leastSigBits;
        return Long.hashCode(xor);
    }

    /**
     * 转为标准 UUID 字符串
     * 一次性分配 36 字节，直接写入
     */
    @Override
    public String toString() {
        byte[] out = new byte[36];

        // 高64位
        HexWriter.writeHex(mostSigBits, out, 0, 0, 4);
        // Dashes at 8, 13, 18 and 23 split the 36 bytes into 32 hex digits grouped 8-4-4-4-12.
        out[8] = '-';
        HexWriter.writeHex(mostSigBits, out, 9, 4, 6);
        out[13] = '-';
        HexWriter.writeHex(mostSigBits, out, 14, 6, 8);
        out[18] = '-';

        // 低64位
        HexWriter.writeHex(leastSigBits, out, 19, 0, 2);
        out[23] = '-';
        HexWriter.writeHex(leastSigBits, out, 24, 2, 8);

        return new String(out, Charsets.DEFAULT);
    }
}
