/*
 * Keeps the state needed to resume NwcWalletService.sendRequest: a string, the Pairing, the
 * RelayClient and an r0_2 handle, plus the incoming result and label.
 */
package app.wallet;

import g6.r0_2;

import java.security.NoSuchAlgorithmException;

import app.nostr.RelayClient;

import org.json.JSONException;

public final class PayInvoiceContinuation extends M5.c_2 {
    public String savedString;
    public Pairing savedPairing;
    public RelayClient savedRelayClient;
    public r0_2 savedHandle;
    public Object result;
    public int label;
    public final NwcWalletService owner;

    public PayInvoiceContinuation(NwcWalletService nwcWalletService, M5.c_2 completion) {
        super(completion);
        this.owner = nwcWalletService;
    }

    @Override
    public final Object q(Object obj) throws NoSuchAlgorithmException, JSONException {
        this.result = obj;
        // Only the top bit of label changes; sendRequest then receives this object as its third
        // argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendRequest(null, null, this);
    }
}
