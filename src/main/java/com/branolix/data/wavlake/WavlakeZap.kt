/*
 * Builds a zap payment for a track: a zap-request event tagged with the track's address, its
 * podcast item GUID and a feed GUID, then an invoice URL carrying that request. Callers run
 * buildZapRequest, serialize the returned event to JSON, and pass that with the same sats amount
 * to invoiceUrl. isPlausibleInvoice checks an invoice string's shape.
 */
package com.branolix.data.wavlake

import com.branolix.nostr.NostrEvent
import com.branolix.nostr.UnsignedEvent
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.UUID

object WavlakeZap {
    const val TRACK_KIND = 32123
    const val FEED_PUBKEY = "7759fb24cec56fc57550754ca8f6d2c60183da2537c8f38108fdf283b20a0e58"
    const val ZAP_HOST = "www.wavlake.com"
    const val ZAP_ENDPOINT = "https://$ZAP_HOST/api/zap"
    const val RELAY = "wss://relay.wavlake.com/"
    val FEED_NAMESPACE: UUID = UUID.fromString("ead4c236-bf58-58c6-a2c6-a6b28d128cb6")

    fun feedUrl(albumId: String): String = "wavlake.com/feed/music/$albumId"

    /**
     * Name-based version 5 UUID: SHA-1 over the namespace's 16 big-endian bytes plus the UTF-8
     * name, with the version nibble set to 5 and the variant bits to 10; only the first 16 of the
     * 20 digest bytes are read.
     */
    fun uuidV5(namespace: UUID, name: String): UUID {
        val md = MessageDigest.getInstance("SHA-1")
        val ns = ByteArray(16).also {
            ByteBuffer.wrap(it).apply { putLong(namespace.mostSignificantBits); putLong(namespace.leastSignificantBits) }
        }
        val hash = md.digest(ns + name.toByteArray(Charsets.UTF_8))
        hash[6] = ((hash[6].toInt() and 0x0F) or 0x50).toByte()
        hash[8] = ((hash[8].toInt() and 0x3F) or 0x80).toByte()
        val b = ByteBuffer.wrap(hash)
        return UUID(b.long, b.long)
    }

    fun trackAddressPointer(trackId: String): String = "$TRACK_KIND:$FEED_PUBKEY:$trackId"

    fun itemTags(trackId: String, albumId: String): List<List<String>> {
        // The feed GUID depends only on the album's feed URL, so every track on one album gets the
        // same value.
        val feed = uuidV5(FEED_NAMESPACE, feedUrl(albumId)).toString()
        return listOf(
            listOf("i", "podcast:item:guid:$trackId"),
            listOf("i", "podcast:guid:$feed"),
            listOf("i", "podcast:publisher:guid:$feed"),
        )
    }

    fun buildZapRequest(
        trackId: String,
        albumId: String,
        amountSats: Long,
        comment: String,
        relays: List<String>,
        signerPubkeyHex: String,
    ): UnsignedEvent {
        require(trackId.isNotBlank() && albumId.isNotBlank())
        require(amountSats > 0)
        // Amounts are sent in millisats, so 21 sats becomes "21000"; the relays tag lists the
        // Wavlake relay followed by at most two caller relays.
        val tags = mutableListOf(
            listOf("p", FEED_PUBKEY),
            listOf("relays", RELAY) + relays.take(2),
            listOf("amount", (amountSats * 1000L).toString()),
            listOf("a", trackAddressPointer(trackId), RELAY),
            listOf("timestamp", (System.currentTimeMillis() / 1000).toString()),
        )
        tags.addAll(itemTags(trackId, albumId))
        return NostrEvent.unsigned(signerPubkeyHex, 9734, comment, tags)
    }

    @Throws(UnsupportedEncodingException::class)
    fun invoiceUrl(amountSats: Long, zapRequestJson: String): String {
        val enc = URLEncoder.encode(zapRequestJson, "UTF-8")
        return "$ZAP_ENDPOINT?amount=${amountSats * 1000}&nostr=$enc"
    }

    fun isPlausibleInvoice(bolt11: String): Boolean {
        val b = bolt11.trim().lowercase()
        // Trim strips only the ends, so inner whitespace still fails the check, and lowercasing
        // lets an uppercase invoice pass the lnbc prefix test.
        return b.startsWith("lnbc") && b.length > 20 && !b.any { it.isWhitespace() }
    }
}
