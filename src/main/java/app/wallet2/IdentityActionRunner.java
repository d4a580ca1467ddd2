/*
 * Runs one of five wallet-screen actions against a WalletViewModel, chosen by the kind value given
 * at construction. Kind 0 clears the status message. Kind 1 creates a Nostr identity, and kind 2
 * erases it from preferences and the Android keystore. Kind 3 forgets the Nostr Wallet Connect
 * pairing, and any other kind resets the relay list to three defaults and reconnects. Each branch
 * except kind 0 turns the relay pool or wallet service on or off, then updates the matching
 * view-model state and writes a status message to errorState.
 */
package app.wallet2;

import android.content.SharedPreferences;

import app.nostr.IdentityStore;
import app.nostr.RelayClient;
import app.nostr.RelayPool;

import app.wallet.NwcWalletService;

import app.flow.d0_2;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class IdentityActionRunner implements U5.a_2 {
    /**
     * Selects the branch in a(): 0 to 3 each have their own case, and any other value, negative or
     * larger, runs the relay reset.
     */
    public final int kind;
    public final WalletViewModel model;

    public IdentityActionRunner(WalletViewModel walletViewModel, int i) {
        this.kind = i;
        this.model = walletViewModel;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                model.errorState.i(null);
                return G5.z_2.a;
            case 1:
                WalletViewModel walletViewModel = model;
                Object result;
                try {
                    // generateIdentity's result is kept as an Object so that a thrown failure,
                    // wrapped by G5.a_2.b, can share the variable with the success value.
                    result = walletViewModel.keys.generateIdentity();
                } catch (Throwable th) {
                    result = G5.a_2.b(th);
                }
                // The success steps run only when the result is not a G5.k_2 instance. The relay
                // pool is enabled before nostrEnabled is set, so the UI flag never shows on while
                // the pool is still off.
                if (!(result instanceof G5.k_2)) {
                    String str = (String) result;
                    walletViewModel.nostr.setEnabled(true);
                    walletViewModel.nostrEnabled.k(null, Boolean.TRUE);
                    walletViewModel.errorState.k(null, "Nostr identity created ✅");
                }
                // Failure is reported separately: a non-null Throwable from G5.l_2.a replaces the
                // message with one that includes the exception's text.
                Throwable error = G5.l_2.a(result);
                if (error != null) {
                    walletViewModel.errorState.i("Couldn't create identity: " + error.getMessage());
                }
                return G5.z_2.a;
            case 2:
                WalletViewModel walletViewModel2 = model;
                IdentityStore identityStore = walletViewModel2.keys;
                // Stored preferences are cleared before the keystore entry is deleted.
                identityStore.prefs.edit().clear().apply();
                try {
                    // Keystore errors, such as a missing "satsamp_nostr_key" entry, are caught and
                    // dropped so that sign-out still clears the public key state and disables
                    // Nostr.
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);
                    keyStore.deleteEntry("satsamp_nostr_key");
                } catch (Throwable th) {
                    G5.a_2.b(th);
                }
                identityStore.pubkeyState.i(null);
                walletViewModel2.nostr.setEnabled(false);
                walletViewModel2.nostrEnabled.k(null, Boolean.FALSE);
                walletViewModel2.errorState.k(null, "Signed out — identity erased from this device.");
                return G5.z_2.a;
            case 3:
                WalletViewModel walletViewModel3 = model;
                NwcWalletService nwcWalletService = walletViewModel3.nwc;
                // Clearing the preferences alone would leave the parsed pubkey, relay and secret
                // cached in memory, so all three fields are reset to null as well.
                nwcWalletService.prefs.edit().clear().apply();
                nwcWalletService.cachedPubkey = null;
                nwcWalletService.cachedRelay = null;
                nwcWalletService.cachedSecret = null;
                walletViewModel3.nwcConnected.k(null, Boolean.FALSE);
                walletViewModel3.errorState.k(null, "Wallet disconnected");
                return G5.z_2.a;
            default:
                WalletViewModel walletViewModel4 = model;
                Iterable iterable = H5.o_2.f(new String[]{"wss://relay.damus.io", "wss://relay.primal.net", "wss://nos.lol"});
                RelayPool relayPool = walletViewModel4.nostr;
                SharedPreferences.Editor editor = relayPool.prefs.edit();
                ArrayList list = new ArrayList();
                for (Object url : iterable) {
                    if (!d6.m_2.C((String) url)) {
                        list.add(url);
                    }
                }
                // The filtered URLs are joined with "\n" into a single "relays" preference string.
                editor.putString("relays", H5.n_2.A(list, "\n", null, null, null, 62)).apply();
                // close the open relay connections, then reconnect if relays are enabled
                Collection collection = relayPool.connections.values();
                for (RelayClient client : (Collection<RelayClient>) collection) {
                    client.close();
                }
                // The map is emptied and started reset after every client is closed, so a
                // following connectAll opens connections from scratch.
                relayPool.connections.clear();
                relayPool.started = false;
                // Reconnection needs both the "enabled" preference, which defaults to false, and
                // an available network. Otherwise the pool stays with no connections.
                if (relayPool.prefs.getBoolean("enabled", false) && relayPool.network.isAvailable()) {
                    relayPool.connectAll();
                }
                d0_2 relays = walletViewModel4.relayUrlsState;
                // The UI list is re-read from the relay pool rather than taken from the local
                // list, so it shows what loadRelayUrls returns after the write.
                List relayUrls = walletViewModel4.nostr.loadRelayUrls();
                relays.k(null, relayUrls);
                walletViewModel4.errorState.k(null, "Relays updated");
                return G5.z_2.a;
        }
    }
}
