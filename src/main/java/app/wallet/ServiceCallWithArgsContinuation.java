/*
 * Keeps the state needed to resume ImportUrisContinuation.callServiceWithArgs: the service, two
 * strings, an NwcWalletService and a long saved between steps, plus result and label.
 */
package app.wallet;

public final class ServiceCallWithArgsContinuation extends M5.c_2 {
    public ImportUrisContinuation savedService;
    public String savedString;
    public String savedOtherString;
    public NwcWalletService savedWallet;
    public long savedLong;
    public Object result;
    public int label;
    public final ImportUrisContinuation owner;

    public ServiceCallWithArgsContinuation(ImportUrisContinuation importUrisContinuation, M5.c_2 completion) {
        super(completion);
        this.owner = importUrisContinuation;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Only the top bit of label changes before callServiceWithArgs is re-entered with this
        // object last.
        this.label |= Integer.MIN_VALUE;
        return this.owner.callServiceWithArgs(null, 0L, null, null, this);
    }
}
