/*
 * Keeps the state needed to resume NwcWalletService.payWithLnurlOrInvoice; savedService, result
 * and label carry its progress between steps.
 */
package app.wallet;

import java.security.NoSuchAlgorithmException;

import org.json.JSONException;

public final class PayContinuation extends M5.c_2 {
    public NwcWalletService savedService;
    public Object result;
    public int label;
    public final NwcWalletService owner;

    public PayContinuation(NwcWalletService nwcWalletService, M5.c_2 completion) {
        super(completion);
        this.owner = nwcWalletService;
    }

    @Override
    public final Object q(Object obj) throws NoSuchAlgorithmException, JSONException {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the top bit of label and leaves its other bits
        // unchanged before the method is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.payWithLnurlOrInvoice(0L, null, null, this);
    }
}
