/*
 * Converts bytes to hex text and back. encode turns each byte into two lowercase digits, high
 * nibble first, using the 16-entry digit table. decode first removes all whitespace, then skips an
 * optional 0x or 0X prefix, requires an even number of remaining digits, and builds one byte from
 * each digit pair through hexToBin.
 */
package fr.ellerio.secp256k1;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import kotlin.text.CharsKt;

public final class Hex {
    public static final Hex INSTANCE = new Hex();
    private static final Character[] hexCode = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * offset and length are not range-checked, so a span past the array end throws
     * ArrayIndexOutOfBoundsException, and a length of 0 returns an empty string.
     */
    public static final String encode(byte[] bArr, int offset, int length) {
        Intrinsics.checkNotNullParameter(bArr, "input");
        StringBuilder sb = new StringBuilder(length * 2);
        for (int i = 0; i < length; i++) {
            byte b2 = bArr[offset + i];
            Character[] chArr = hexCode;
            // The mask drops the sign extension of the shift: byte 0xFF is -1, -1 >> 4 is still
            // -1, and & 15 gives 15, which is 'f'.
            sb.append(chArr[((b2 >> 4) & 15)].charValue());
            sb.append(chArr[(b2 & 15)].charValue());
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }

    public static final String encode(byte[] bArr) {
        Intrinsics.checkNotNullParameter(bArr, "input");
        return encode(bArr, 0, bArr.length);
    }

    public static final byte[] decode(String str) throws IOException {
        Intrinsics.checkNotNullParameter(str, "hex");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            if (!CharsKt.isWhitespace(charAt)) {
                sb.append(charAt);
            }
        }
        String sb2 = sb.toString();
        int i2 = (sb2.length() >= 2 && sb2.charAt(0) == '0' && (sb2.charAt(1) == 'x' || sb2.charAt(1) == 'X')) ? 2 : 0;
        int length = sb2.length() - i2;
        // An odd digit count is rejected, e.g. "0xabc" leaves 3 digits after the prefix.
        if (!(length % 2 == 0)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        int length2 = length / 2;
        byte[] bArr = new byte[length2];
        for (int i3 = 0; i3 < length2; i3++) {
            int i4 = (i3 * 2) + i2;
            // Each pair is high digit times 16 plus low digit, e.g. "7f" gives 7*16+15 = 127,
            // while "ff" gives 255, which the cast stores as -1.
            bArr[i3] = (byte) ((hexToBin(sb2.charAt(i4)) * 16) + hexToBin(sb2.charAt(i4 + 1)));
        }
        return bArr;
    }

    private static final int hexToBin(char c2) {
        if ('0' <= c2 && c2 < ':') {
            return c2 - '0';
        }
        if ('a' <= c2 && c2 < 'g') {
            // 'W' is ten code points below 'a', so 'a' maps to 10 and 'f' to 15; the '7' offset
            // below does the same for uppercase.
            return c2 - 'W';
        }
        if ('A' <= c2 && c2 < 'G') {
            return c2 - '7';
        }
        throw new IllegalArgumentException("illegal hex character: " + c2);
    }

    private Hex() {
    }
}
