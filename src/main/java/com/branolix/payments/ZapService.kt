/*
 * Runs Lightning zaps against LNURL-pay endpoints, either for any Nostr profile (zapRecipient,
 * then zapLightningAddress) or for a Wavlake track (wavlakeTrackInvoice, then zapWavlakeTrack).
 * Each path builds and signs a kind 9734 zap request, publishes it through NostrService, then puts
 * it in the invoice request. It pays the invoice only if its encoded amount matches the requested
 * sats. After a successful payment it waits for a receipt matching the request id before reporting
 * Sent. Failures at each step come back as a Failed outcome with a user-facing message rather than
 * as exceptions.
 */
package com.branolix.payments

import android.util.Log

import com.branolix.data.wavlake.WavlakeZap
import com.branolix.nostr.NostrEvent
import com.branolix.nostr.NostrKeys
import com.branolix.nostr.NostrService
import com.branolix.nostr.toHex

import fr.acinq.secp256k1.Secp256k1

import java.net.URLEncoder
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONObject

/**
 * NIP-57 zaps: resolve the target's lud16, fetch the LNURL-pay endpoint,
 * publish a kind:9734 zap request, fetch an invoice from the callback, pay it,
 * then wait for the kind:9735 receipt on relays.
 */
class ZapService @Inject constructor(
    private val nostr: NostrService,
    private val keys: NostrKeys,
    private val paymentService: PaymentService,
) {
    /**
     * A single client is shared by all three HTTP calls below; only the connect timeout is set
     * here.
     */
    private val http = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS).build()

    /**
     * @param targetNpubHex recipient hex pubkey (lightning address resolved
     *        from their kind:0 metadata)
     * @param eventId optional target event for the "e" tag; null for plain
     *        profile zaps
     */
    suspend fun zapRecipient(
        targetNpubHex: String,
        sats: Long,
        comment: String = "",
        eventId: String? = null,
    ): ZapOutcome {
        // Zero or negative amounts are rejected before any network or relay work.
        if (sats <= 0) return ZapOutcome.Failed("Enter an amount first.")
        // The relay list is read here and passed through, so the zap request's relays tag reflects
        // the configuration at call time.
        val relays = nostr.relaysConfig()

        // Resolve the lightning address from kind:0 metadata.
        val lud16 = withContext(Dispatchers.IO) {
            // Written from inside the collect lambda, and read after the timeout or early stop
            // ends collection.
            var found: String? = null
            try {
                // Caps profile lookup at 6 seconds; on timeout found stays null and the caller
                // gets the no-lud16 failure.
                withTimeout(6_000) {
                    nostr.getProfile(targetNpubHex).collect { ev ->
                        if (ev != null && found == null) {
                            // Unparseable content, or a missing lud16 which optString turns into
                            // an empty string, yields null, so later profile events are still
                            // examined.
                            found = runCatching { JSONObject(ev.content).optString("lud16") }
                                .getOrNull()?.takeIf { it.isNotBlank() }
                            // Throwing StopCollect, caught below, ends the flow as soon as the
                            // first non-blank lud16 is seen.
                            if (found != null) throw StopCollect
                        }
                    }
                }
            } catch (e: StopCollect) {
            } catch (e: TimeoutCancellationException) {
            }
            found
        } ?: return ZapOutcome.Failed("No Lightning address (lud16) on that profile.")

        // The caller's eventId and the relay list read above are forwarded unchanged.
        return zapLightningAddress(lud16, sats, comment, targetNpubHex, eventId, relays)
    }

    /**
     * Takes an already-known lightning address, so callers holding one can skip the profile
     * lookup.
     */
    suspend fun zapLightningAddress(
        lud16: String,
        sats: Long,
        comment: String,
        targetNpubHex: String,
        eventId: String?,
        relays: List<String>,
    ): ZapOutcome = withContext(Dispatchers.IO) {
        // 1) LNURL-pay endpoint.
        val lnurl = runCatching {
            // An address without "@" yields a one-element list, so destructuring throws;
            // runCatching turns that into the unreachable-endpoint failure.
            val (name, domain) = lud16.split("@", limit = 2)
            http.newCall(Request.Builder().url("https://$domain/.well-known/lnurlp/$name").build())
                .execute().use { r ->
                    if (!r.isSuccessful) return@use null
                    // A missing body or invalid JSON also ends up as the same unreachable-endpoint
                    // failure.
                    JSONObject(r.body?.string() ?: return@use null)
                }
        }.getOrNull() ?: return@withContext ZapOutcome.Failed("Couldn't reach the Lightning endpoint.")

        if (lnurl.optString("tag") != "payRequest") return@withContext ZapOutcome.Failed("Endpoint isn't a pay request.")
        // Limits arrive in millisats and are truncated to sats, e.g. minSendable 1000 and
        // maxSendable 10000000 give an allowed range of 1..10000 sats.
        val min = lnurl.optLong("minSendable", 1_000L) / 1000
        val max = lnurl.optLong("maxSendable", Long.MAX_VALUE) / 1000
        // 21 sats becomes 21000 msat, used both in the amount tag and in the callback query.
        val amountMsat = sats * 1_000L
        if (sats !in min..max)
            return@withContext ZapOutcome.Failed("Amount must be between $min and $max sats.")

        // 2) Ephemeral sender key.
        val ephSec = ByteArray(32).also { SecureRandom().nextBytes(it) }
        if (!Secp256k1.get().secKeyVerify(ephSec)) return@withContext ZapOutcome.Failed("rng busy, retry")
        // pubkeyCreate returns the 65-byte uncompressed key; bytes 1 to 32 are the X coordinate,
        // the x-only form Nostr uses as the hex pubkey.
        val ephPubX = Secp256k1.get().pubkeyCreate(ephSec).copyOfRange(1, 33).toHex()

        val tags = buildList {
            add(listOf("p", targetNpubHex))
            // At most the first three configured relays are listed.
            add(listOf("relays") + relays.take(3))
            add(listOf("amount", amountMsat.toString()))
            if (eventId != null) add(listOf("e", eventId))
        }
        // The comment becomes the event content; a null from sign is reported as a build failure.
        val zapRequest = NostrEvent.unsigned(ephPubX, 9734, comment, tags)
            .sign { digest -> Secp256k1.get().signSchnorr(digest, ephSec, null).toHex() }
            ?: return@withContext ZapOutcome.Failed("Couldn't build the zap request.")

        // The request is published before the invoice is fetched; the publish result is not
        // checked.
        nostr.ensureConnected()
        nostr.publishRaw(zapRequest)

        // 3) Callback → invoice (nostr= lets the LNURL server emit the receipt).
        val allowsNostr = lnurl.optBoolean("allowsNostr", false)
        // A blank callback stops the zap here, after the zap request has already been published.
        val callback = lnurl.optString("callback")
        if (callback.isBlank()) return@withContext ZapOutcome.Failed("Endpoint missing callback.")
        val zapUrl = buildString {
            append(callback)
            append(if (callback.contains("?")) "&" else "?")
            append("amount=").append(amountMsat)
            // The signed request is sent as URL-encoded JSON only when the endpoint advertises
            // allowsNostr.
            if (allowsNostr) append("&nostr=").append(
                URLEncoder.encode(zapRequest.toJson(), "UTF-8")
            )
        }
        // Unlike the first request, the HTTP status is not checked here; any JSON body is parsed.
        val invoiceJson = runCatching {
            http.newCall(Request.Builder().url(zapUrl).build()).execute().use { r ->
                JSONObject(r.body?.string() ?: return@use null)
            }
        }.getOrNull() ?: return@withContext ZapOutcome.Failed("Zap callback unreachable.")
        // LNURL error responses carry an "error" field; their reason, or a default, is shown to
        // the user.
        if (invoiceJson.has("error"))
            return@withContext ZapOutcome.Failed(invoiceJson.optString("reason", "Zap rejected."))
        // Only an invoice for the requested amount is paid.
        val invoice = invoiceJson.optString("pr")
            .takeIf { it.isNotBlank() && bolt11AmountMsat(it) == amountMsat }
            ?: return@withContext ZapOutcome.Failed("No invoice returned.")

        // 4) Pay the invoice directly.
        when (val r = paymentService.payInvoiceDirect(invoice, sats)) {
            is PaymentResult.Paid -> {
                // 5) Wait for the zap receipt before reporting success.
                nostr.waitForZapReceipt(zapRequest.id, targetNpubHex, 10_000L)
                // Sent is returned once the 10-second wait call completes.
                ZapOutcome.Sent
            }
            is PaymentResult.Failed -> ZapOutcome.Failed(r.userFacing)
            else -> ZapOutcome.Failed("Unexpected wallet response.")
        }
    }

    /**
     * Build the NIP-57 zap request for a Wavlake track and fetch the BOLT11
     * invoice from Wavlake's LNURL endpoint without paying it.
     */
    suspend fun wavlakeTrackInvoice(
        trackId: String, albumId: String, sats: Long, comment: String = "",
    ): WavlakeZapOutcome = withContext(Dispatchers.IO) {
        // These checks run before any key is generated or anything is published.
        if (sats <= 0) return@withContext WavlakeZapOutcome.Failed("Enter an amount first.")
        if (trackId.isBlank() || albumId.isBlank())
            return@withContext WavlakeZapOutcome.Failed("This track can't be zapped yet.")

        // Sign the zap request as the user when they can sign locally;
        // otherwise use an ephemeral key.
        val identityPub = keys.pubkey.value?.takeIf { it.isNotBlank() && keys.canSignLocally }
        val ephSec = if (identityPub == null) {
            ByteArray(32).also { SecureRandom().nextBytes(it) }
                .takeIf { Secp256k1.get().secKeyVerify(it) }
                ?: return@withContext WavlakeZapOutcome.Failed("rng busy, retry")
        } else null
        // The non-null assertion holds because ephSec is generated exactly when identityPub is
        // null.
        val pubkeyHex = identityPub ?: Secp256k1.get().pubkeyCreate(ephSec!!).copyOfRange(1, 33).toHex()
        val zapRequest = WavlakeZap.buildZapRequest(
            trackId, albumId, sats, comment, nostr.relaysConfig(), pubkeyHex,
        ).sign { digest ->
            if (ephSec != null) Secp256k1.get().signSchnorr(digest, ephSec, null).toHex()
            else keys.signDigest(digest)
        } ?: return@withContext WavlakeZapOutcome.Failed("Couldn't build the zap request.")

        // Publish the zap request (best-effort).
        runCatching { nostr.ensureConnected(); nostr.publishRaw(zapRequest) }

        val invoice = runCatching {
            val reqUrl = WavlakeZap.invoiceUrl(sats, zapRequest.toJson())
            val req = Request.Builder().url(reqUrl).build()
            // Requests only go out over https to this exact host; any other URL counts as an
            // unreachable endpoint.
            if (req.url.host != "www.wavlake.com" || req.url.scheme != "https") return@runCatching null
            http.newCall(req).execute().use { r ->
                if (!r.isSuccessful) return@use null
                // A missing body becomes an empty string, which JSONObject rejects; runCatching
                // maps that to the unreachable failure.
                JSONObject(r.body?.string().orEmpty()).let { obj ->
                    if (obj.optString("status") == "ERROR" || !obj.optBoolean("success", true))
                        // Returns from the whole withContext block, so a rejection reason is not
                        // replaced by the generic unreachable message.
                        return@withContext WavlakeZapOutcome.Failed(
                            obj.optString("reason", obj.optString("error", "Zap rejected."))
                        )
                    obj.optString("pr").takeIf { it.isNotBlank() }
                }
            }
        }.getOrNull() ?: return@withContext WavlakeZapOutcome.Failed(
            "Couldn't reach the Lightning endpoint."
        )

        // The invoice is checked by WavlakeZap.isPlausibleInvoice, and for the requested amount,
        // before being handed to the caller for payment.
        if (!WavlakeZap.isPlausibleInvoice(invoice) || bolt11AmountMsat(invoice) != sats * 1000) {
            Log.w("Zap", "Implausible invoice from zap endpoint")
            return@withContext WavlakeZapOutcome.Failed("Invalid invoice returned.")
        }
        // The invoice is returned unpaid along with the zap request id, which zapWavlakeTrack uses
        // to find the receipt.
        WavlakeZapOutcome.Invoice(invoice, sats, zapRequest.id)
    }

    /**
     * Zap a Wavlake track: fetch the invoice via [wavlakeTrackInvoice], pay it
     * directly and wait for the zap receipt. When the in-app payment fails the
     * invoice is returned so it can be paid elsewhere.
     */
    suspend fun zapWavlakeTrack(
        trackId: String, albumId: String, sats: Long, comment: String = "",
    ): WavlakeZapOutcome = withContext(Dispatchers.IO) {
        // Any Failed outcome from the invoice step is passed back unchanged.
        val invoice = when (val r = wavlakeTrackInvoice(trackId, albumId, sats, comment)) {
            is WavlakeZapOutcome.Invoice -> r
            else -> return@withContext r
        }
        when (val res = paymentService.payInvoiceDirect(invoice.bolt11, sats)) {
            is PaymentResult.Paid -> {
                // Waits up to 10,000 ms for a receipt matching this request id and the pubkey
                // given below.
                nostr.waitForZapReceipt(
                    invoice.requestId,
                    "7759fb24cec56fc57550754ca8f6d2c60183da2537c8f38108fdf283b20a0e58",
                    10_000L,
                )
                WavlakeZapOutcome.Sent
            }
            is PaymentResult.Failed -> {
                // The failure reason goes only to the log; the caller receives the unpaid invoice
                // instead of a Failed outcome.
                Log.w("Zap", "In-app payment failed: ${res.reason}")
                WavlakeZapOutcome.Invoice(invoice.bolt11, sats, invoice.requestId)
            }
            else -> WavlakeZapOutcome.Failed("Unexpected wallet response.")
        }
    }

    /** Result of [wavlakeTrackInvoice] and [zapWavlakeTrack]. */
    sealed interface WavlakeZapOutcome {
        /**
         * bolt11 is the unpaid invoice and requestId is the signed zap request's event id.
         */
        data class Invoice(val bolt11: String, val sats: Long, val requestId: String) : WavlakeZapOutcome
        data class Failed(val reason: String) : WavlakeZapOutcome
        data object Sent : WavlakeZapOutcome
    }

    /**
     * Profile zaps have no invoice case, because zapLightningAddress pays itself and reports any
     * payment failure as Failed.
     */
    sealed interface ZapOutcome {
        data object Sent : ZapOutcome
        data class Failed(val reason: String) : ZapOutcome
    }
}
