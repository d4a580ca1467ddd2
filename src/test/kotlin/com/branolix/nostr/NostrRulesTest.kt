/*
 * Checks NIP-19 bech32 key encoding and the NIP-01 rules of NostrEvent: the id hash, the Schnorr
 * signature, the JSON round trip and tag lookup. Events are signed locally with one fixed secret,
 * and no relay is involved.
 */
package com.branolix.nostr

import com.branolix.stubs.StubNostr
import fr.acinq.secp256k1.Secp256k1
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NostrRulesTest {
    private val secret = Nip19.decodeHex("67d3c9d11118bf9c15eb5a18290db7239a217fd28552cd2de8a8a0332cdef733")
    /**
     * Bytes 1 to 32 of the created key, past its prefix byte, form the x-only pubkey.
     */
    private val pub = Secp256k1.get().pubkeyCreate(secret).copyOfRange(1, 33).toHex()

    private fun signed(content: String, tags: List<List<String>> = emptyList()) =
        NostrEvent.unsigned(pub, 1, content, tags).sign { Secp256k1.get().signSchnorr(it, secret, null).toHex() }!!

    @Test
    fun nip19DecodesAndEncodesKeysAndRejectsBadChecksums() {
        val npub = "npub10elfcs4fr0l0r8af98jlmgdh9c8tcxjvz9qkw038js35mp4dma8qzvjptg"
        val hex = "7e7e9c42a91bfef19fa929e5fda1b72e0ebc1a4c1141673e2794234d86addf4e"
        val (hrp, data) = Nip19.decode(npub)!!
        assertEquals("npub", hrp)
        assertEquals(hex, data.toHex())
        assertEquals(npub, Nip19.npub(hex))
        val (nsecHrp, nsecData) = Nip19.decode("nsec1vl029mgpspedva04g90vltkh6fvh240zqtv9k0t9af8935ke9laqsnlfe5")!!
        assertEquals("nsec" to secret.toHex(), nsecHrp to nsecData.toHex())
        // Changing the last character breaks the checksum, so decode gives null.
        assertNull(Nip19.decode(npub.dropLast(1) + "h"))
        // A bare prefix with no data also decodes to null.
        assertNull(Nip19.decode("npub1"))
    }

    @Test
    fun eventIdIsTheCanonicalHashAndSignatureVerifies() {
        // The content exercises the escaping of the canonical serialisation with quotes, a
        // newline, a tab, a backslash, non-ASCII letters, an emoji and a control character. The
        // tags repeat a name to check that tagValues keeps their order.
        val e = signed("say \"hi\"\n\tback\\slash ünï 🎵 \u0001", listOf(listOf("e", "abc"), listOf("p", pub), listOf("e", "def")))
        // The relay stand-in computes the NIP-01 id on its own: both must agree.
        assertEquals(e.id, StubNostr.hex(StubNostr.sha256(StubNostr.canonicalEvent(JSONObject(e.toJson())))))
        assertTrue(e.verify())
        assertEquals(e, NostrEvent.fromJson(e.toJson()))
        assertEquals(listOf("abc", "def"), e.tagValues("e"))
        assertFalse(e.copy(content = "other").verify())
        // The first signature byte is set to a different value, so only the signature is altered.
        assertFalse(e.copy(sig = e.sig.replaceRange(0, 2, if (e.sig.startsWith("00")) "11" else "00")).verify())
        assertNull(NostrEvent.fromJson("""{"id":"x"}"""))
    }
}
