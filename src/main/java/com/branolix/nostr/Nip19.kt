package com.branolix.nostr

import java.util.Locale

/**
 * Bech32 (NIP-19) decoding and npub encoding for Nostr keys. Strings are lowercased before
 * decoding, so mixed-case input is accepted.
 */
object Nip19 {
    private const val CHARSET = "qpzry9x8gf2tvdw0s3jn54khce6mua7l"

    /** Generator constants of the BCH code that polymod applies. */
    private val GENERATOR = intArrayOf(0x3b6a57b2, 0x26508e6d, 0x1ea119fa, 0x3d4233dd, 0x2a1462b3)

    /**
     * Returns the human-readable part and the data bytes, or null for a bad separator position,
     * a character outside the alphabet, or a checksum mismatch.
     */
    fun decode(bech: String): Pair<String, ByteArray>? {
        val lower = bech.lowercase(Locale.ROOT)
        // The separator is the last '1', because the human-readable part may itself contain '1'.
        val sep = lower.lastIndexOf('1')
        if (sep < 1 || sep + 7 > lower.length) return null
        val hrp = lower.substring(0, sep)
        val values = IntArray(lower.length - sep - 1)
        for (i in values.indices) {
            val d = CHARSET.indexOf(lower[sep + 1 + i])
            if (d == -1) return null
            values[i] = d
        }
        if (polymod(expandHrp(hrp) + values) != 1) return null
        // Regroups the 5-bit values without the six checksum characters into bytes; leftover
        // bits of fewer than 8 are dropped.
        val out = ArrayList<Byte>()
        var acc = 0
        var bits = 0
        for (v in values.copyOfRange(0, values.size - 6)) {
            acc = (acc shl 5) or v
            bits += 5
            if (bits >= 8) {
                bits -= 8
                out.add(((acc ushr bits) and 0xff).toByte())
            }
        }
        return hrp to out.toByteArray()
    }

    /** Encodes a hex public key as an npub string. */
    fun npub(hex: String): String {
        val data = ArrayList<Int>()
        var acc = 0
        var bits = 0
        for (b in decodeHex(hex)) {
            acc = (acc shl 8) or (b.toInt() and 0xff)
            bits += 8
            while (bits >= 5) {
                bits -= 5
                data.add((acc ushr bits) and 31)
            }
        }
        // Leftover bits are left-aligned and zero-padded into a final 5-bit group.
        if (bits > 0) data.add((acc shl (5 - bits)) and 31)
        val values = data.toIntArray()
        // Six zero values are appended so the residue can be read as the checksum.
        val poly = polymod(expandHrp("npub") + values + IntArray(6)) xor 1
        val checksum = IntArray(6) { i -> (poly ushr ((5 - i) * 5)) and 31 }
        return "npub1" + (values + checksum).joinToString("") { CHARSET[it].toString() }
    }

    /**
     * Decodes hex after trimming whitespace and removing an optional "0x" prefix. Throws
     * IllegalArgumentException on odd length or any non-hex character.
     */
    fun decodeHex(hex: String): ByteArray {
        val s = hex.trim().removePrefix("0x")
        require(s.length % 2 == 0 && s.all { Character.digit(it, 16) >= 0 }) { "invalid hex" }
        return ByteArray(s.length / 2) { i ->
            ((Character.digit(s[i * 2], 16) shl 4) + Character.digit(s[i * 2 + 1], 16)).toByte()
        }
    }

    /** The high bits of each character, then a zero separator, then the low 5 bits. */
    private fun expandHrp(hrp: String): IntArray {
        val result = IntArray(hrp.length * 2 + 1)
        for (m in hrp.indices) {
            result[m] = hrp[m].code ushr 5
            result[hrp.length + 1 + m] = hrp[m].code and 31
        }
        return result
    }

    // BCH checksum over 5-bit groups
    private fun polymod(values: IntArray): Int {
        var chk = 1
        for (v in values) {
            val top = chk ushr 25
            chk = ((chk and 0x1ffffff) shl 5) xor v
            for (g in 0 until 5) if ((top ushr g) and 1 != 0) chk = chk xor GENERATOR[g]
        }
        return chk
    }
}

/** Lowercase hex, two digits a byte. */
fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }
