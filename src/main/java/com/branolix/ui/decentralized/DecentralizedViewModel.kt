/*
 * Exposes Nostr identity, relay and wallet-connection state to the UI as flows, and turns user
 * actions into calls on the key store, the Nostr service and the wallet-connect provider. Each
 * action writes a one-line result into message, which stays set until consumeMessage or another
 * action replaces it. Only npub follows the key store reactively. nostrEnabled, walletConnected
 * and relays are read from the services once, at construction, and are then updated by the actions
 * here alongside each service call.
 */
package com.branolix.ui.decentralized

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branolix.nostr.Nip19
import com.branolix.nostr.NostrEvent
import com.branolix.nostr.NostrKeys
import com.branolix.nostr.NostrService
import com.branolix.payments.NwcProvider
import com.branolix.payments.PaymentService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** State + actions behind the decentralized features. */
@HiltViewModel
class DecentralizedViewModel @Inject constructor(
    private val keys: NostrKeys,
    private val nostr: NostrService,
    private val nwc: NwcProvider,
    val paymentService: PaymentService,
) : ViewModel() {

    /** Hex pubkey (reactive) → render as npub1… */
    val npub = keys.pubkey
        .map { hex -> hex?.let { Nip19.npub(it) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, keys.npub())

    /**
     * This is a snapshot of the service flag. Each identity action below sets it right after
     * calling nostr.setEnabled, so the two stay in step.
     */
    val nostrEnabled = MutableStateFlow(nostr.enabled)
    val walletConnected = MutableStateFlow(nwc.connected)
    val message = MutableStateFlow<String?>(null)
    val busy = MutableStateFlow(false)
    /**
     * After setRelays this is re-read from the service rather than copied from the argument, so it
     * shows what the service actually holds.
     */
    private val _relays = MutableStateFlow(nostr.relaysConfig())
    val relays: StateFlow<List<String>> = _relays.asStateFlow()

    /** True when an external NIP-55 signer is installed. */
    fun isSignerInstalled(): Boolean = keys.isExternalSignerInstalled()

    /** Package of the external signer in use, if any. */
    val signerPackage: String?
        get() = keys.signerPackage

    /** Launch intent for the external signer (NIP-55 get_public_key). */
    fun amberLoginIntent(): Intent = keys.buildGetPubkeyIntent()

    /** Handles the signer's response; returns true when a valid pubkey was imported. */
    fun onSignerResult(resultHex: String?, signerPkg: String?, rejected: Boolean): Boolean {
        // Rejection is checked first, so a rejected response returns false even if it also carries
        // a hex value.
        when {
            rejected -> {
                message.value = "Sign-in rejected in the signer app."
                return false
            }
            // The import is tried only when a hex string is present. The signer package is saved
            // only after a successful import, so a failed attempt does not record the package.
            resultHex != null && keys.importHexPubkey(resultHex) -> {
                if (signerPkg != null) keys.saveSignerPackage(signerPkg)
                nostr.setEnabled(true)
                nostrEnabled.value = true
                message.value = "Connected via external signer ✅"
                return true
            }
            else -> {
                message.value = "Signer didn't return a valid pubkey — try again."
                return false
            }
        }
    }

    /** Called when the signer failed to respond. */
    fun onSignerError() {
        message.value = "Signer app failed to respond — try again."
    }

    /** Called when no signer app could be found. */
    fun onSignerNotFound() {
        message.value = "No signer app found — install Amber (F-Droid / Zapstore / Play), then try again."
    }

    fun createIdentity() {
        // runCatching turns any exception from identity creation into a status message instead of
        // letting it propagate. Nostr is enabled only on success.
        runCatching { keys.createIdentity() }
            .onSuccess { nostr.setEnabled(true); nostrEnabled.value = true; message.value = "Nostr identity created ✅" }
            .onFailure { message.value = "Couldn't create identity: ${it.message}" }
    }

    fun importNsec(nsec: String) {
        if (keys.importNsec(nsec)) { nostr.setEnabled(true); nostrEnabled.value = true; message.value = "Identity imported ✅" }
        else message.value = "That doesn't look like a valid nsec."
    }

    fun importPubkey(npub: String) {
        if (keys.importPubkey(npub)) { nostr.setEnabled(true); nostrEnabled.value = true; message.value = "Pubkey imported ✅ — relays connected for profile lookups" }
        else message.value = "That doesn't look like a valid npub."
    }

    /** Erase the stored identity and disable Nostr. */
    fun signOut() {
        keys.clearIdentity()
        nostr.setEnabled(false)
        // walletConnected is not touched here, so a wallet pairing outlives sign-out.
        nostrEnabled.value = false
        message.value = "Signed out — identity erased from this device."
    }

    fun publishProfile(name: String, about: String) {
        // publishProfile is called synchronously, so busy is raised and lowered within one call. A
        // StateFlow collector may therefore never observe true.
        busy.value = true
        val ev = nostr.publishProfile(name, about, "")
        busy.value = false
        // The count in the success text is the number of configured relays, not the number that
        // accepted the event.
        message.value = if (ev != null) "Profile published to ${nostr.relaysConfig().size} relays" else "Publish failed — check relays are reachable."
    }

    fun setRelays(list: List<String>) { nostr.setRelays(list); _relays.value = nostr.relaysConfig(); message.value = "Relays updated" }

    fun connectWallet(uri: String) {
        // walletConnected is set only when connect succeeds. A rejected pairing string leaves the
        // previous value unchanged.
        if (nwc.connect(uri)) { walletConnected.value = true; message.value = "Wallet connected via Nostr Wallet Connect ⚡" }
        else message.value = "That pairing string isn't valid (nostr+walletconnect://…)."
    }

    fun disconnectWallet() { nwc.disconnect(); walletConnected.value = false; message.value = "Wallet disconnected" }

    /**
     * Resetting to null lets the UI show each message once.
     */
    fun consumeMessage() { message.value = null }

    /** Surface a status line from another screen. */
    fun showMessage(text: String) { message.value = text }
}
