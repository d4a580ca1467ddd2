/*
 * Sends Nostr Wallet Connect requests to a paired wallet. The pairing URI is kept in
 * SharedPreferences as AES-GCM ciphertext under an AndroidKeyStore key. loadPairing decrypts and
 * parses the URI and caches its three parts. sendRequest needs both a pairing and a Nostr
 * identity. It encrypts a method/params body with NIP-04, signs it as a kind 23194 event, and
 * opens a relay connection. It then subscribes for kind 23195 replies and waits up to 15 seconds
 * for a collector to complete a deferred. payWithLnurlOrInvoice first turns a Lightning address
 * into an invoice, then sends pay_invoice.
 */
package app.wallet

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import app.nostr.IdentityStore
import app.nostr.RelayClient
import app.nostr.RelayPool
import camera.platform.PlatformFactory
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import java.security.KeyStore

class NwcWalletService(
  context: Context,
  nostr: RelayPool,
  private val keys: IdentityStore
) {
  /**
   * Holds the Base64 ciphertext and IV of the pairing URI under pairing_ct and pairing_iv.
   */
  private val prefs =
    context.getSharedPreferences("nwc", Context.MODE_PRIVATE)
  
  /**
   * The three cache fields are assigned together only after a successful decrypt and parse. A
   * non-null pubkey therefore means the relay and secret are set, which the !! reads in
   * loadPairing rely on.
   */
  private var cachedPubkey: String? =
    null
  
  private var cachedRelay: String? =
    null
  
  private var cachedSecret: String? =
    null
  
  /**
   * Missing preferences, a failed decrypt (wrong key or a failed GCM tag check) or an unparsable
   * URI all return null without caching anything, so the next call tries again.
   */
  fun loadPairing(): Pairing? {
    if (cachedPubkey != null) {
      return Pairing(cachedPubkey!!, cachedRelay!!, cachedSecret!!)
    } else {
      val ct = prefs.getString("pairing_ct", null) ?: return null
      val iv = prefs.getString("pairing_iv", null) ?: return null
      
      val plain =
        runCatching {
          val cipher =
            Cipher.getInstance("AES/GCM/NoPadding")
          
          val key =
            getOrCreateSecretKey()
          
          // 128 is the GCM tag length in bits. The stored IV must be the one used when the URI was
          // encrypted.
          cipher.init(
            Cipher.DECRYPT_MODE,
            key,
            GCMParameterSpec(
              128,
              Base64.decode(iv, Base64.NO_WRAP)
            )
          )
          
          String(
            cipher.doFinal(
              Base64.decode(
                ct,
                Base64.NO_WRAP
              )
            ),
            Charsets.UTF_8
          )
        }
          .getOrNull() ?: return null
      
      val parsed =
        parseNwcUri(plain) ?: return null
      
      cachedPubkey =
        parsed.walletPubkey
      
      cachedRelay =
        parsed.relayUrl
      
      cachedSecret =
        parsed.secretHex
      
      return parsed
    }
  }
  
  /**
   * Returns the AES key stored under satsamp_nwc, generating it on first use. It is set up for GCM
   * with no padding, matching the AES/GCM/NoPadding cipher in loadPairing.
   */
  private fun getOrCreateSecretKey(): SecretKey {
    val ks =
      KeyStore.getInstance("AndroidKeyStore").apply {
        // AndroidKeyStore must be loaded before any key lookup.
        load(null)
      }
    
    (ks.getKey("satsamp_nwc", null) as? SecretKey)?.let {
      return@getOrCreateSecretKey it
    }
    
    val spec =
      KeyGenParameterSpec
        .Builder(
          "satsamp_nwc",
          KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
        .build()
    
    return KeyGenerator
      .getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
      .apply {
        init(spec)
      }
      .generateKey()
  }
  
  /**
   * A value without '@' is passed through unchanged as the invoice. Otherwise it is resolved over
   * LNURL on the IO dispatcher, and amountSats and memo are used only on that path.
   */
  suspend fun payWithLnurlOrInvoice(
    amountSats:
    Long,
    lightningAddress: String,
    memo: String
  ): WalletOutcome {
    val invoice =
      if (!lightningAddress.contains("@")) {
        lightningAddress
      } else {
        withContext(Dispatchers.IO) {
          fetchLnurlInvoice(
            lightningAddress,
            amountSats,
            memo
          )
        } ?: return FailedResult(
          "lnurl failed",
          "Couldn't reach that Lightning address."
        )
      }
    
    val params =
      JSONObject().apply {
        put("invoice", invoice)
      }
    
    return sendRequest("pay_invoice", params)
  }
  
  /**
   * Checks the pairing first and the identity second. Each missing one returns a FailedResult
   * before any network work.
   */
  suspend fun sendRequest(
    method:
    String,
    params: JSONObject
  ): WalletOutcome {
    val pairing =
      loadPairing()
    
    if (pairing == null) {
      return FailedResult(
        "not connected",
        "Connect your wallet in Settings → Nostr."
      )
    }
    
    val myPubkey =
      keys.pubkey.value
    
    if (myPubkey == null) {
      return FailedResult(
        "no identity",
        "Create a Nostr identity first (Settings → Nostr)."
      )
    }
    
    val reply =
      CompletableDeferred<JSONObject?>()
    
    // Matches kind 23195 events written by the wallet and p-tagged with our pubkey, asking the
    // relay for at most 5 stored events.
    val filter =
      JSONObject().apply {
        put(
          "kinds",
          JSONArray().apply {
            put(
              23195
            )
          }
        )
        put(
          "authors",
          JSONArray().apply {
            put(
              pairing.walletPubkey
            )
          }
        )
        put(
          "#p",
          JSONArray().apply {
            put(
              myPubkey
            )
          }
        )
        put(
          "limit",
          5
        )
      }
    
    val subId =
      UUID.randomUUID().toString()
    
    val request =
      JSONObject().apply {
        put(
          "method",
          method
        )
        put(
          "params",
          params
        )
      }
    
    // A null from useSecretKey becomes a crypto failure.
    val encrypted =
      keys.useSecretKey {
        @Suppress("DEPRECATION")
        Nip04.encrypt(
          it,
          pairing.walletPubkey,
          request.toString()
        )
      } ?: return FailedResult(
        "crypto",
        "Couldn't encrypt the request."
      )
    
    // The p tag names the wallet, addressing the request to it. A null from signing returns a
    // FailedResult.
    val event =
      PlatformFactory.createEvent(
        myPubkey,
        23194,
        encrypted,
        listOf(
          listOf("p", pairing.walletPubkey)
        )
      )
        .sign { keys.sign(it) }
        ?: return FailedResult(
          "signing",
          "Couldn't sign the request."
        )
    
    // Each request gets its own client. The 20-second ping keeps the websocket alive across the
    // 15-second wait.
    val client =
      RelayClient(pairing.relayUrl, OkHttpClient.Builder().pingInterval(20, TimeUnit.SECONDS).build())
    
    try {
      client.connect()
      // The reply filter goes out as a subscription, so the relay delivers the wallet's answer.
      client.webSocket?.send(JSONArray().put("REQ").put(subId).put(filter).toString())
      
      val scope =
        kotlinx.coroutines.CoroutineScope(Dispatchers.IO + SupervisorJob())
      
      // The collector starts before client.send, so it is already running when the request goes
      // out.
      val collector =
        scope
          .launch {
            client.sendFlow.collect(
              ResponseCollector(
                reply,
                this@NwcWalletService,
                this,
                pairing
              )
            )
          }
      
      client.send(event)
      
      // A null here means the 15 seconds ran out, or the deferred was completed with null.
      val response =
        withTimeoutOrNull(15000L) {
          reply.await()
        }
      
      collector.cancel()
      client.close()
      
      if (response == null) {
        return FailedResult(
          "timeout",
          "Wallet didn't respond in time."
        )
      }
      // An error key wins over result_type. The user message prefers error_message and falls back
      // to the error value itself.
      if (response.has("error")) {
        return FailedResult(
          response.optString("error"),
          "Wallet declined: ${response.optString("error_message", response.optString("error"))}"
        )
      }
      
      if (!response.has("result_type")) {
        return FailedResult(
          "bad response",
          "Unexpected wallet response."
        )
      }
      val result =
        response.optJSONObject("result")
      
      // Only make_invoice reads the result: it returns the invoice string, or an empty string if
      // absent, together with the wallet pubkey. Every other method maps to WalletSuccess.
      return when (method) {
        "make_invoice" -> {
          InvoiceCreated(
            result?.optString("invoice") ?: "",
            pairing.walletPubkey
          )
        }
        else -> {
          WalletSuccess
        }
      }
    } catch (t: Throwable) {
      client.close()
      throw t
    }
  }
  
  companion object {
    fun parseNwcUri(s: String?): Pairing? =
      runCatching {
        if (!s!!.startsWith("nostr+walletconnect://")) {
          throw IllegalArgumentException("not an NWC uri")
        }
        val body =
          s.substringAfter(
            "nostr+walletconnect://"
          )
        
        val pub =
          body.substringBefore(
            "?"
          )
        
        if (pub.length != 64 || pub.any {
            it !in '0'..'9' && it !in 'a'..'f'
          }
        ) {
          throw IllegalArgumentException("bad pubkey")
        }
        val qp =
          body
            .substringAfter("?", "")
            .split("&")
            .associate {
              it.substringBefore(
                "="
              ) to
                java.net.URLDecoder.decode(
                  it
                    .substringAfter("=", ""),
                  "UTF-8"
                )
            }
        
        val relay =
          qp["relay"] ?: return null
        
        val secret =
          qp["secret"] ?: return null
        
        // Only the secret's length is checked here, not its characters.
        if (secret.length != 64) {
          throw IllegalArgumentException("bad secret")
        }
        Pairing(pub, relay, secret)
      }.getOrNull()
  }
}
