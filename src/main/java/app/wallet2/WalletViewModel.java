/*
 * Holds wallet screen state as flows built once in the constructor. The npub follows keys.pubkey,
 * the Nostr and NWC flags come from stored preferences and the pairing, and relay URLs are loaded
 * from the relay pool. hasSignerApp checks the device for a signer app through the package
 * manager.
 */
package app.wallet2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.nostr.Bech32;
import app.nostr.KeysRepository;
import app.nostr.RelayPool;
import app.wallet.NwcWalletService;
import app.wallet.PaymentService;

import app.flow.K_2;
import app.flow.T_2;
import app.flow.d0_2;

import java.util.Collection;

/**
 * Wallet UI state as flows: Nostr npub, Nostr/NWC connection flags, error and loading state,
 * relay URLs.
 */
public final class WalletViewModel extends ViewModel {

  public final KeysRepository keys;
  public final RelayPool nostr;
  public final NwcWalletService nwc;
  public final K_2 nostrNpub;
  public final d0_2 nostrEnabled;
  public final d0_2 nwcConnected;
  public final d0_2 errorState;
  public final d0_2 loadingState;
  public final d0_2 relayUrlsState;
  public final K_2 relayUrls;

  public WalletViewModel(KeysRepository keys, RelayPool nostr, NwcWalletService nwc, PaymentService paymentService) {
    super();
    this.keys = keys;
    this.nostr = nostr;
    this.nwc = nwc;
    j6.g_2 npubSource = new j6.g_2(3, keys.pubkey);
    j2.a_2 scope = ViewModelKt.getViewModelScope(this);
    app.flow.V_2 started = T_2.a;
    String pubkey = (String) keys.pubkeyState.getValue();
    // The flow starts with the npub of the pubkey present at construction, or null when no pubkey
    // is stored.
    this.nostrNpub = j6.P_2.m(npubSource, scope, started, pubkey != null ? Bech32.encodeNpub(pubkey) : null);
    // This flag is true only when the "enabled" preference is true (defaulting to false) and the
    // keys hold an identity. Both are read once, at construction.
    this.nostrEnabled = j6.P_2.c(nostr.prefs.getBoolean("enabled", false) && nostr.keys.hasIdentity());
    this.nwcConnected = j6.P_2.c(nwc.loadPairing() != null);
    this.errorState = j6.P_2.c(null);
    this.loadingState = j6.P_2.c(Boolean.FALSE);
    this.relayUrlsState = j6.P_2.c(nostr.loadRelayUrls());
    this.relayUrls = new K_2(relayUrlsState);
  }

  /** True when some app handles "nostrsigner:" links or the signer package is installed. */
  public final boolean hasSignerApp() {
    Context context = this.keys.context;
    Object result;
    try {
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("nostrsigner:"));
      Collection collection = context.getPackageManager().queryIntentActivities(intent, 0);
      // A handler for the "nostrsigner:" scheme is enough on its own. Otherwise the package lookup
      // must succeed, since getPackageInfo throws when the package is absent.
      if (!collection.isEmpty()) {
        return true;
      }
      context.getPackageManager().getPackageInfo("com.greenart7c3.nostrsigner", 0);
      result = Boolean.TRUE;
    } catch (Throwable t) {
      result = G5.a_2.b(t);
    }
    Boolean fallback = Boolean.FALSE;
    // Any throwable goes through G5.a_2.b, and a G5.k_2 result yields false instead of
    // propagating.
    return (Boolean) (result instanceof G5.k_2 ? fallback : result);
  }
}
