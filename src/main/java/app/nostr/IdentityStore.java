/*
 * Keeps the user's Nostr identity in the "nostr_identity" preferences in one of two forms. One is
 * a 32-byte secp256k1 secret encrypted with AES-GCM under an Android Keystore key (entries "ct"
 * and "iv"); the other is only an imported public key. The constructor fills pubkeyState from the
 * decrypted secret, falling back to the imported key, and generateIdentity creates and stores a
 * new secret. Each signing call decrypts the secret through loadSecretKey and wipes the array
 * afterwards, so the plain secret is held only for one operation.
 */
package app.nostr;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import fr.ellerio.secp256k1.Secp256k1;

import base.Failure;
import base.Result;
import collections.MapUtils;
import flow.LibraryUiState;
import flow.MutableState;
import flow.StateFlows;
import functions.Invokable;
import jvm.Intrinsics;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class IdentityStore {
    public final Context context;
    public final SharedPreferences prefs;
    /**
     * Hex public key, or null while no identity is known; pubkey exposes the same value read-only
     * through LibraryUiState.
     */
    public final MutableState pubkeyState;
    public final LibraryUiState pubkey;

    public IdentityStore(Context context) {
        Intrinsics.checkParameter("context", context);
        this.context = context;
        this.prefs = context.getSharedPreferences("nostr_identity", 0);
        this.pubkeyState = StateFlows.create(null);
        this.pubkey = new LibraryUiState(this.pubkeyState);
        if (hasIdentity()) {
            if (this.prefs.contains("ct")) {
                // Any failure decrypting the secret or deriving its public key is caught and
                // discarded, leaving the value null so the imported key can take its place.
                try {
                    byte[] secret = loadSecretKey();
                    if (secret != null) {
                        byte[] pub = Secp256k1.Companion.get().pubkeyCreate(secret);
                        // Drops the first byte of the serialized public key and keeps the next 32
                        // bytes as hex.
                        this.pubkeyState.setValue(Bech32.encodeHex(MapUtils.copyOfRange(pub, 1, 33)));
                    }
                } catch (Throwable th) {
                    Result.createFailure(th);
                }
            }
            String importedHex = this.prefs.getString("imported_pubkey", null);
            // An imported public key only applies when no key could be derived from a stored
            // secret.
            if (importedHex != null && this.pubkeyState.getValue() == null) {
                this.pubkeyState.updateState(null, importedHex);
            }
        }
    }

    public final String generateIdentity() throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Refuses when either a stored secret or an imported public key exists, so an imported
        // identity also blocks generation.
        if (hasIdentity()) {
            throw new IllegalStateException("identity already exists");
        }
        SecureRandom random = new SecureRandom();
        byte[] secret = new byte[32];
        // Redraws the 32 random bytes until secKeyVerify accepts them as a secret key.
        do {
            random.nextBytes(secret);
        } while (!Secp256k1.Companion.get().secKeyVerify(secret));
        // The public key is derived before storeSecretKey, which zeroes the secret array it is
        // given.
        byte[] pub = Secp256k1.Companion.get().pubkeyCreate(secret);
        String hex = Bech32.encodeHex(MapUtils.copyOfRange(pub, 1, 33));
        storeSecretKey(secret);
        this.pubkeyState.setValue(hex);
        // Returns the npub form, while pubkeyState holds the hex form.
        return Bech32.encodeNpub(hex);
    }

    /**
     * Returns the decrypted secret, or null when "ct" or "iv" is missing or decryption fails for
     * any reason, such as a Keystore key that no longer matches. signDigest and useSecretKey wipe
     * the returned array after use.
     */
    public final byte[] loadSecretKey() {
        String ctB64 = this.prefs.getString("ct", null);
        if (ctB64 == null) {
            return null;
        }
        String ivB64 = this.prefs.getString("iv", null);
        if (ivB64 == null) {
            return null;
        }
        Object result;
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 2 is Cipher.DECRYPT_MODE. The stored IV is used with a 128-bit GCM tag, and
            // Base64 flag 2 is NO_WRAP, matching how storeSecretKey wrote both values.
            cipher.init(2, getAesKey(), new GCMParameterSpec(128, Base64.decode(ivB64, 2)));
            result = cipher.doFinal(Base64.decode(ctB64, 2));
        } catch (Throwable th) {
            result = Result.createFailure(th);
        }
        if (result instanceof Failure) {
            return null;
        }
        return (byte[]) result;
    }

    /**
     * Encrypts with a fresh IV chosen by the cipher, since init gets no parameters, and stores
     * ciphertext and IV together; apply writes asynchronously. The caller's array is zeroed
     * afterwards, so it cannot be used again.
     */
    public final void storeSecretKey(byte[] secretKey) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(1, getAesKey());
        byte[] ct = cipher.doFinal(secretKey);
        this.prefs.edit().putString("ct", Base64.encodeToString(ct, 2)).putString("iv", Base64.encodeToString(cipher.getIV(), 2)).apply();
        MapUtils.wipe(secretKey);
    }

    public final boolean hasIdentity() {
        return this.prefs.contains("ct") || this.prefs.contains("imported_pubkey");
    }

    /**
     * Loads the AES key under the fixed alias from the Android Keystore. When none exists, it
     * creates a 256-bit GCM/NoPadding key for encryption and decryption (purpose 3). A newly
     * created key cannot decrypt a "ct" written under an earlier key, in which case loadSecretKey
     * returns null.
     */
    public final SecretKey getAesKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        ks.load(null);
        Key existing = ks.getKey("satsamp_nostr_key", null);
        SecretKey secretKey = existing instanceof SecretKey ? (SecretKey) existing : null;
        if (secretKey != null) {
            return secretKey;
        }
        KeyGenerator keyGen = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        keyGen.init(new KeyGenParameterSpec.Builder("satsamp_nostr_key", 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build());
        SecretKey secretKeyGenerateKey = keyGen.generateKey();
        Intrinsics.checkExpression("generateKey(...)", secretKeyGenerateKey);
        return secretKeyGenerateKey;
    }

    /**
     * Returns a hex Schnorr signature of the digest, or null without a stored secret; the secret
     * is wiped in finally even when signing throws.
     */
    public final String signDigest(byte[] digest) {
        Intrinsics.checkParameter("digest", digest);
        byte[] secret = loadSecretKey();
        if (secret == null) {
            return null;
        }
        try {
            return Bech32.encodeHex(Secp256k1.Companion.get().signSchnorr(digest, secret, null));
        } finally {
            MapUtils.wipe(secret);
        }
    }

    /**
     * Runs action on the decrypted secret and returns its result, or null without a secret; the
     * array is wiped once action returns, so action must not keep it.
     */
    public final Object useSecretKey(Invokable action) {
        byte[] key = loadSecretKey();
        if (key == null) {
            return null;
        }
        try {
            return action.call(key);
        } finally {
            MapUtils.wipe(key);
        }
    }
}
