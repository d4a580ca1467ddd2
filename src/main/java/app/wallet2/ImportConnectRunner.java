/*
 * Runs one of three import actions, chosen by kind, using the text held in the input state and
 * applying the result to a WalletViewModel. Kind 0 checks a bech32 "nsec" string and stores it as
 * the Nostr secret key. Kind 1 checks an "npub" string and stores only the public key. Any other
 * kind parses a Nostr Wallet Connect URI, encrypts it with AES-GCM into the wallet preferences and
 * caches its parts. Each outcome, valid or not, is reported as a message on errorState. Checked
 * exceptions from the cipher calls pass out of a() through rethrow.
 */
package app.wallet2;

import android.content.SharedPreferences;
import android.util.Base64;

import app.data.dao.SongQueryFunction;

import app.nostr.Bech32;
import app.nostr.IdentityStore;

import app.wallet.NwcWalletService;
import app.wallet.Pairing;

import fr.ellerio.secp256k1.Secp256k1;

import app.flow.d0_2;

import javax.crypto.Cipher;

import u0.U_2;

public final class ImportConnectRunner implements U5.a_2 {
    public final int kind;
    public final WalletViewModel model;
    /**
     * Holds the user's typed text. Every branch reads it with getValue, and only the npub branch
     * writes it back, setting it to an empty string.
     */
    public final U_2 input;

    public ImportConnectRunner(WalletViewModel walletViewModel, U_2 mutableLongState, int i) {
        this.kind = i;
        this.model = walletViewModel;
        this.input = mutableLongState;
    }

    @Override
    public final Object a() {
        try {
            Object decoded;
            switch (this.kind) {
                case 0:
                    String str = (String) this.input.getValue();
                    WalletViewModel walletViewModel = this.model;
                    V5.j.f("nsec", str);
                    IdentityStore identityStore = walletViewModel.keys;
                    identityStore.getClass();
                    G5.i_2 decode;
                    try {
                        // Any exception from Bech32.decode becomes null, so bad checksums and
                        // badly formed strings both lead to the same invalid-nsec message.
                        decode = Bech32.decode(d6.m_2.V(str).toString());
                    } catch (Throwable th) {
                        decode = null;
                    }
                    d0_2 flowValue = walletViewModel.errorState;
                    if (decode != null) {
                        String nsecPrefix = (String) decode.P;
                        byte[] keyBytes = (byte[]) decode.Q;
                        // All three checks must pass: the "nsec" prefix, exactly 32 payload bytes,
                        // and secKeyVerify accepting the bytes as a secp256k1 secret key. A
                        // 33-byte payload, for example, fails at the length check.
                        if (V5.j.a(nsecPrefix, "nsec") && keyBytes.length == 32 && Secp256k1.Companion.get().secKeyVerify(keyBytes)) {
                            identityStore.storeSecretKey(keyBytes);
                            walletViewModel.nostr.setEnabled(true);
                            walletViewModel.nostrEnabled.k(null, Boolean.TRUE);
                            flowValue.k(null, "Identity imported ✅");
                        } else {
                            flowValue.k(null, "That doesn't look like a valid nsec.");
                        }
                    } else {
                        flowValue.k(null, "That doesn't look like a valid nsec.");
                    }
                    return G5.z_2.a;
                case 1:
                    U_2 mutableLongState = this.input;
                    // When d6.m_2.C returns true for the input, nothing is decoded, no message is
                    // written and the input is left as it is.
                    if (!d6.m_2.C((String) mutableLongState.getValue())) {
                        String str2 = (String) mutableLongState.getValue();
                        WalletViewModel walletViewModel2 = this.model;
                        V5.j.f("npub", str2);
                        IdentityStore identityStore2 = walletViewModel2.keys;
                        identityStore2.getClass();
                        try {
                            decoded = Bech32.decode(d6.m_2.V(str2).toString());
                        } catch (Throwable th) {
                            decoded = G5.a_2.b(th);
                        }
                        // A failure wrapped by G5.a_2.b is a G5.k_2 instance and is turned into
                        // null here. That null takes the same invalid-npub path as a wrong prefix.
                        G5.i_2 pair = (G5.i_2) (decoded instanceof G5.k_2 ? null : decoded);
                        d0_2 flowValue2 = walletViewModel2.errorState;
                        if (pair != null) {
                            String npubPrefix = (String) pair.P;
                            byte[] pubkeyBytes = (byte[]) pair.Q;
                            // The prefix must be "npub" and the payload exactly 32 bytes. Those
                            // bytes are then turned into a String by H5.l_2.u with a
                            // SongQueryFunction(17) mapper. Otherwise the value is null.
                            String pubkeyHex = (V5.j.a(npubPrefix, "npub") && pubkeyBytes.length == 32) ? H5.l_2.u(pubkeyBytes, new SongQueryFunction(17)) : null;
                            if (pubkeyHex != null) {
                                d0_2 pubkeyState = identityStore2.pubkeyState;
                                pubkeyState.getClass();
                                // Only the public key is recorded: pubkeyState and the
                                // "imported_pubkey" preference receive the string, and no secret
                                // key is stored.
                                pubkeyState.k(null, pubkeyHex);
                                SharedPreferences.Editor edit = identityStore2.prefs.edit();
                                edit.putString("imported_pubkey", pubkeyHex).apply();
                                walletViewModel2.nostr.setEnabled(true);
                                walletViewModel2.nostrEnabled.k(null, Boolean.TRUE);
                                flowValue2.k(null, "Pubkey imported ✅ — relays connected for profile lookups");
                            } else {
                                flowValue2.k(null, "That doesn't look like a valid npub.");
                            }
                        } else {
                            flowValue2.k(null, "That doesn't look like a valid npub.");
                        }
                        // The input is cleared after every attempt, whether or not the value was
                        // valid.
                        mutableLongState.setValue("");
                    }
                    return G5.z_2.a;
                default:
                    String str3 = (String) this.input.getValue();
                    WalletViewModel walletViewModel3 = this.model;
                    V5.j.f("uri", str3);
                    NwcWalletService nwcWalletService = walletViewModel3.nwc;
                    nwcWalletService.getClass();
                    // A null from parseNwcUri stops the branch before anything is encrypted or
                    // cached.
                    Pairing parseNwcUri = NwcWalletService.parseNwcUri(d6.m_2.V(str3).toString());
                    d0_2 flowValue4 = walletViewModel3.errorState;
                    if (parseNwcUri == null) {
                        flowValue4.k(null, "That pairing string isn't valid (nostr+walletconnect://…).");
                    } else {
                        String obj = d6.m_2.V(str3).toString();
                        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                        // Mode 1 is Cipher.ENCRYPT_MODE. With AES-GCM the cipher picks its own IV
                        // during init, so getIV is read afterwards and stored beside the
                        // ciphertext, which is needed to decrypt it.
                        cipher.init(1, NwcWalletService.getOrCreateSecretKey());
                        byte[] iv = cipher.getIV();
                        SharedPreferences.Editor edit2 = nwcWalletService.prefs.edit();
                        byte[] bytes = obj.getBytes(d6.a_2.a);
                        V5.j.e("getBytes(...)", bytes);
                        // Flag 2 is Base64.NO_WRAP, so each stored string has no line breaks.
                        // Ciphertext and IV are written in the same apply call.
                        edit2.putString("pairing_ct", Base64.encodeToString(cipher.doFinal(bytes), 2)).putString("pairing_iv", Base64.encodeToString(iv, 2)).apply();
                        // The parsed parts are also kept in memory, so the current session can use
                        // the pairing without decrypting the preference.
                        nwcWalletService.cachedPubkey = parseNwcUri.walletPubkey;
                        nwcWalletService.cachedRelay = parseNwcUri.relayUrl;
                        nwcWalletService.cachedSecret = parseNwcUri.secretHex;
                        walletViewModel3.nwcConnected.k(null, Boolean.TRUE);
                        flowValue4.k(null, "Wallet connected via Nostr Wallet Connect ⚡");
                    }
                    return G5.z_2.a;
            }
        } catch (Throwable thrown) {
            // The caught throwable leaves the method unchanged and is not wrapped.
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions (e.g. from Cipher) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception is thrown as it
        // is. The RuntimeException return type only lets the caller write "throw rethrow(...)".
        throw (T) thrown;
    }
}
