// Stand-in for a Nostr Wallet Connect wallet service (NIP-47) and the Lightning network behind it.
// The wallet listens on a relay stand-in for kind-23194 requests addressed to it from the app key
// of the pairing string it hands out, decrypts them (NIP-04), pays invoices that the LNURL and zap
// stand-ins issued on the ledger while its balance lasts, and answers with an encrypted,
// signed kind-23195 event tagged with the request id.
package com.branolix.stubs

import fr.acinq.secp256k1.Secp256k1
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** The invoices receivers issued and whether they were settled. */
class LightningLedger {
    class Invoice(val msat: Long, val memo: String) { @Volatile var paid = false }

    val invoices = ConcurrentHashMap<String, Invoice>()

    /** A mainnet-looking bolt11 string for [msat] (its data part in the bech32 alphabet), known to this ledger. */
    fun issue(msat: Long, memo: String): String {
        val bolt11 = "lnbc${msat / 100}n1p" + SecureRandom().let { r -> (1..48).map { "qpzry9x8gf2tvdw0s3jn54khce6mua7l"[r.nextInt(32)] }.joinToString("") }
        invoices[bolt11] = Invoice(msat, memo)
        return bolt11
    }
}

class NwcWalletStub(
    private val relay: NostrRelayStub,
    private val relayHost: String,
    private val ledger: LightningLedger,
    @Volatile var balanceMsat: Long,
) {
    private val walletSecret = newSecret()
    private val clientSecret = newSecret()
    val walletPubkey = StubNostr.xOnlyPubkey(walletSecret)
    private val clientPubkey = StubNostr.xOnlyPubkey(clientSecret)

    /** The pairing string the wallet shows to connect an app. */
    val pairingUri = "nostr+walletconnect://$walletPubkey?relay=" + URLEncoder.encode("wss://$relayHost", "UTF-8") +
        "&secret=" + StubNostr.hex(clientSecret)

    init {
        relay.listen(relayHost, JSONObject().put("kinds", JSONArray().put(23194)).put("#p", JSONArray().put(walletPubkey))) { handle(it) }
    }

    private fun handle(req: JSONObject) {
        // Requests from keys other than the paired app's are not answered.
        if (req.getString("pubkey") != clientPubkey) return
        val body = JSONObject(decrypt(req.getString("content")))
        val method = body.getString("method")
        val reply = JSONObject().put("result_type", method)
        fun error(code: String, message: String) = reply.put("error", JSONObject().put("code", code).put("message", message))
        if (method == "pay_invoice") {
            val invoice = ledger.invoices[body.getJSONObject("params").getString("invoice")]
            when {
                invoice == null -> error("NOT_FOUND", "unknown invoice")
                invoice.paid -> error("PAYMENT_FAILED", "invoice already paid")
                invoice.msat > balanceMsat -> error("INSUFFICIENT_BALANCE", "not enough funds")
                else -> {
                    balanceMsat -= invoice.msat
                    invoice.paid = true
                    reply.put("result", JSONObject().put("preimage", StubNostr.hex(newSecret())))
                }
            }
        } else error("NOT_IMPLEMENTED", "$method is not supported")
        relay.publish(relayHost, StubNostr.signedEvent(walletSecret, 23195, encrypt(reply.toString()),
            listOf(listOf("p", clientPubkey), listOf("e", req.getString("id")))))
    }

    private fun key() = SecretKeySpec(
        Secp256k1.get().pubKeyTweakMul(byteArrayOf(2) + StubNostr.unhex(clientPubkey), walletSecret).copyOfRange(1, 33), "AES")

    private fun decrypt(content: String): String {
        val (ct, iv) = content.split("?iv=")
        val c = Cipher.getInstance("AES/CBC/PKCS5Padding")
        c.init(Cipher.DECRYPT_MODE, key(), IvParameterSpec(Base64.getDecoder().decode(iv)))
        return String(c.doFinal(Base64.getDecoder().decode(ct)), Charsets.UTF_8)
    }

    private fun encrypt(text: String): String {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val c = Cipher.getInstance("AES/CBC/PKCS5Padding")
        c.init(Cipher.ENCRYPT_MODE, key(), IvParameterSpec(iv))
        val enc = Base64.getEncoder()
        return enc.encodeToString(c.doFinal(text.toByteArray(Charsets.UTF_8))) + "?iv=" + enc.encodeToString(iv)
    }

    private fun newSecret(): ByteArray {
        val s = ByteArray(32)
        do SecureRandom().nextBytes(s) while (!Secp256k1.get().secKeyVerify(s))
        return s
    }
}
