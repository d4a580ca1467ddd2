/*
 * Connection details for a paired wallet: the wallet's public key, the relay URL used to reach it,
 * and a secret in hex. All three take part in equality, hashing and toString.
 */
package app.wallet;

import app.callback.TextJoiner;

import hashing.HashCombiner;

public final class Pairing {
    public final String relayUrl;
    public final String secretHex;
    public final String walletPubkey;

    /**
     * The arguments arrive in the same order that equals and hashCode use: walletPubkey, relayUrl,
     * secretHex.
     */
    public Pairing(String walletPubkey, String relayUrl, String secretHex) {
        V5.j.f("walletPubkey", walletPubkey);
        V5.j.f("relayUrl", relayUrl);
        V5.j.f("secretHex", secretHex);
        this.walletPubkey = walletPubkey;
        this.relayUrl = relayUrl;
        this.secretHex = secretHex;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pairing)) {
            return false;
        }
        Pairing pairing = (Pairing) obj;
        if (!V5.j.a(this.walletPubkey, pairing.walletPubkey) || !V5.j.a(this.relayUrl, pairing.relayUrl) || !V5.j.a(this.secretHex, pairing.secretHex)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The walletPubkey hash times 31 is combined with relayUrl by HashCombiner.combine, and
        // the secretHex hash is added last, so every field that equals compares affects the value.
        return this.secretHex.hashCode() + HashCombiner.combine(this.walletPubkey.hashCode() * 31, 31, this.relayUrl);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Pairing(walletPubkey=");
        sb.append(this.walletPubkey);
        sb.append(", relayUrl=");
        sb.append(this.relayUrl);
        sb.append(", secretHex=");
        return TextJoiner.appendAndBuild(sb, this.secretHex, ")");
    }
}
