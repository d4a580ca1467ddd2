/*
 * Converts between hex strings, raw bytes and Bech32 text for Nostr keys. decode checks the
 * separator and maps each data character through the 32-character alphabet. It then verifies the
 * checksum with polymod over expandHrp's output plus the data, and regroups the 5-bit values into
 * bytes. encodeNpub runs the reverse path: decodeHex, regrouping into 5-bit values, a six-value
 * checksum from the same polymod, and the alphabet lookup behind an "npub1" prefix. encodeHex and
 * decodeHex form the hex half of that round trip and are also used directly for keys, ids and
 * signatures.
 */
package app.nostr;

import base.Pair;
import collections.CollectionsKt;
import collections.EmptyList;
import collections.MapUtils;
import collections.SingletonLists;
import jvm.Intrinsics;
import app.data.dao.SongQueryFunction;
import strings.KeyFactory;
import text.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class Bech32 {
    /**
     * One constant per bit of the 5 bits that polymod shifts out of its 30-bit state; each set bit
     * XORs its constant into the checksum.
     */
    public static final int[] GENERATOR = {996825010, 642813549, 513874426, 1027748829, 705979059};

    /**
     * Returns a Pair of the lower-cased human-readable part and the decoded bytes, or null in
     * three cases: the separator is missing or misplaced, a data character is outside the
     * alphabet, or the checksum fails. Mixed-case input is accepted because everything is
     * lower-cased first.
     */
    public static Pair decode(String bech) {
        Intrinsics.checkParameter("bech", bech);
        String lower = bech.toLowerCase(Locale.ROOT);
        Intrinsics.checkExpression("toLowerCase(...)", lower);
        // sep marks the '1' that splits the human-readable part from the data; the alphabet has no
        // '1', so the data part never contains one.
        int sep = StringUtils.lastIndexOf(lower, '1', 0, 6);
        Pair result;
        parse: {
            // Requires a non-empty human-readable part and at least six characters after the
            // separator, the checksum length. For "npub1" followed by six characters the length is
            // 11 and sep is 4, so 4 + 7 <= 11 passes.
            if (sep >= 1 && sep + 7 <= lower.length()) {
                String hrp = lower.substring(0, sep);
                Intrinsics.checkExpression("substring(...)", hrp);
                // count is the data length plus one for the separator, so dataLength covers every
                // character after the '1', checksum included.
                int count = lower.length() - sep;
                int dataLength = count - 1;
                int[] values = new int[dataLength];
                int i = 0;
                while (true) {
                    if (i >= dataLength) {
                        // The checksum holds when polymod over the expanded prefix followed by all
                        // data values, checksum included, equals 1; encodeNpub produces that by
                        // XORing its own polymod result with 1.
                        if (polymod(MapUtils.plus(expandHrp(hrp), values)) == 1) {
                            // keep the data part without the six checksum characters
                            count -= 7;
                            // The length check above guarantees at least six data values, so count
                            // is never below zero here. For a 58-character npub data part, count
                            // goes from 59 to 52, keeping values 0..51.
                            if (count < 0) {
                                count = 0;
                            }
                            if (count < 0) {
                                String message = KeyFactory.concatInt("Requested element count ", count, " is less than zero.");
                                throw new IllegalArgumentException(message.toString());
                            }
                            List list;
                            if (count == 0) {
                                list = EmptyList.INSTANCE;
                            } else {
                                ArrayList taken;
                                if (count >= dataLength) {
                                    int length = values.length;
                                    if (length != 0) {
                                        if (length != 1) {
                                            taken = new ArrayList<>(values.length);
                                            list = taken;
                                            for (int v : values) {
                                                taken.add(Integer.valueOf(v));
                                            }
                                        } else {
                                            list = SingletonLists.listOf(values[0]);
                                        }
                                    } else {
                                        list = EmptyList.INSTANCE;
                                    }
                                } else if (count != 1) {
                                    taken = new ArrayList<>(count);
                                    list = taken;
                                    int added = 0;
                                    for (int k = 0; k < dataLength; k++) {
                                        taken.add(Integer.valueOf(values[k]));
                                        if (++added == count) {
                                            break;
                                        }
                                    }
                                } else {
                                    list = SingletonLists.listOf(values[0]);
                                }
                            }
                            result = new Pair(hrp, CollectionsKt.toIntArray(list));
                            break parse;
                        }
                        break;
                    }
                    // Maps each character after the separator to its index in the alphabet, 0 to
                    // 31; a character that is not found yields -1 and ends the loop with a null
                    // result.
                    int d = StringUtils.indexOf("qpzry9x8gf2tvdw0s3jn54khce6mua7l", lower.charAt(sep + 1 + i), 0, false, 6);
                    if (d == -1) break;
                    values[i] = d;
                    i++;
                }
            }
            // Reached when the length check fails, a character is invalid or the checksum is
            // wrong.
            result = null;
        }
        if (result == null) return null;
        String hrp2 = (String) result.first;
        int[] data5 = (int[]) result.second;
        Intrinsics.checkParameter("data5", data5);
        ArrayList list = new ArrayList();
        // Regroups the 5-bit values into bytes, most significant bits first: each value adds 5
        // bits to acc, and a byte is emitted whenever 8 or more are pending. Leftover bits under 8
        // are dropped, so 52 values (260 bits) give 32 bytes and 4 discarded bits.
        int acc = 0;
        int bits = 0;
        for (int i2 : data5) {
            // Bits shifted past the top of the int are never read, since at most 12 pending low
            // bits are used.
            acc = (acc << 5) | i2;
            bits += 5;
            if (bits >= 8) {
                bits -= 8;
                list.add(Byte.valueOf((byte) ((acc >>> bits) & 255)));
            }
        }
        byte[] bytes = new byte[list.size()];
        Iterator iter = list.iterator();
        int idx = 0;
        while (iter.hasNext()) {
            bytes[idx] = ((Number) iter.next()).byteValue();
            idx++;
        }
        return new Pair(hrp2, bytes);
    }

    /**
     * Parses hex after trimming and removing one leading "0x". It throws IllegalArgumentException
     * for an odd length or any character that is not a digit or a-f/A-F. An empty string gives an
     * empty array. Example: "0x0aFF" gives bytes 0x0a and 0xff.
     */
    public static final byte[] decodeHex(String hex) {
        Intrinsics.checkParameter("hex", hex);
        String noPrefix = StringUtils.removePrefix(StringUtils.trim(hex).toString(), "0x");
        if (noPrefix.length() % 2 == 0) {
            int i = 0;
            while (true) {
                if (i >= noPrefix.length()) {
                    // Every character was validated above, so each byte is the high nibble shifted
                    // left 4 plus the low nibble.
                    byte[] bytes = new byte[noPrefix.length() / 2];
                    for (int idx = 0; idx < bytes.length; idx++) {
                        int i2 = idx * 2;
                        int high = Character.digit(noPrefix.charAt(i2), 16) << 4;
                        bytes[idx] = (byte) (Character.digit(noPrefix.charAt(i2 + 1), 16) + high);
                    }
                    return bytes;
                }
                char c = noPrefix.charAt(i);
                if (!Character.isDigit(c) && (('a' > c || c >= 'g') && ('A' > c || c >= 'G'))) break;
                i++;
            }
        }
        throw new IllegalArgumentException("invalid hex");
    }

    /**
     * Expands the human-readable part for the checksum: the high bits (char >>> 5) of every
     * character, a zero at index n, then the low 5 bits of every character, 2n+1 values in all.
     * For "npub", 'n' (110) contributes 3 in the first half and 14 in the second.
     */
    public static int[] expandHrp(String hrp) {
        int[] result = new int[(hrp.length() * 2) + 1];
        for (int m = 0; m < hrp.length(); m++) {
            result[m] = hrp.charAt(m) >>> 5;
        }
        for (int m2 = 0; m2 < hrp.length(); m2++) {
            result[hrp.length() + 1 + m2] = hrp.charAt(m2) & 31;
        }
        return result;
    }

    /**
     * Encodes a hex public key as npub text, and decodeHex throws on bad hex. The bytes are split
     * into 5-bit groups, most significant first, and leftover bits are padded with zeros on the
     * right: 32 bytes are 256 bits, giving 51 full groups plus one padded group, 52 values.
     */
    public static String encodeNpub(String pubkeyHex) {
        Intrinsics.checkParameter("pubkeyHex", pubkeyHex);
        byte[] bytes = decodeHex(pubkeyHex);
        ArrayList list = new ArrayList();
        int acc = 0;
        int bits = 0;
        for (byte b : bytes) {
            acc = (acc << 8) | (b & 255);
            bits += 8;
            while (bits >= 5) {
                bits -= 5;
                list.add(Integer.valueOf((acc >>> bits) & 31));
            }
        }
        if (bits > 0) {
            list.add(Integer.valueOf((acc << (5 - bits)) & 31));
        }
        int[] data = CollectionsKt.toIntArray(list);
        // The checksum covers the expanded "npub" prefix, the data and six zero placeholders, and
        // is XORed with 1 so that decode's check over data plus checksum yields 1.
        int poly = polymod(MapUtils.plus(MapUtils.plus(expandHrp("npub"), data), new int[6])) ^ 1;
        int[] checksum = new int[6];
        // Splits the 30-bit checksum into six 5-bit values, highest first, using shifts of 25, 20,
        // 15, 10, 5 and 0.
        for (int i = 0; i < 6; i++) {
            checksum[i] = (poly >>> ((5 - i) * 5)) & 31;
        }
        int[] values = MapUtils.plus(data, checksum);
        StringBuilder sb = new StringBuilder();
        sb.append("");
        int count = 0;
        for (int v : values) {
            count++;
            if (count > 1) {
                sb.append("");
            }
            sb.append("qpzry9x8gf2tvdw0s3jn54khce6mua7l".charAt(v));
        }
        sb.append("");
        return KeyFactory.concat("npub1", sb.toString());
    }

    // BCH checksum over 5-bit groups
    public static int polymod(int[] values) {
        // The state starts at 1. Each step keeps the low 25 bits, shifts them up 5 and XORs in the
        // value, then XORs the matching GENERATOR constant for every set bit of the 5 bits pushed
        // out. Values must lie in 0..31, otherwise they overlap the shifted bits.
        int chk = 1;
        for (int v : values) {
            int top = chk >>> 25;
            chk = ((chk & 33554431) << 5) ^ v;
            for (int g = 0; g < 5; g++) {
                if (((top >>> g) & 1) != 0) {
                    chk ^= GENERATOR[g];
                }
            }
        }
        return chk;
    }

    /**
     * Renders each byte through the SongQueryFunction(15) transform and joins the pieces; callers
     * compare its output with event ids and feed it back to decodeHex.
     */
    public static final String encodeHex(byte[] bytes) {
        Intrinsics.checkParameter("<this>", bytes);
        return MapUtils.joinToString(bytes, new SongQueryFunction(15));
    }
}
