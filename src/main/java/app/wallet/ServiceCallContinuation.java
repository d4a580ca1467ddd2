/*
 * Keeps the state needed to resume ImportUrisContinuation.callService; q stores the incoming
 * result, marks label, and passes itself back as the second argument.
 */
package app.wallet;

public final class ServiceCallContinuation extends M5.c_2 {
    public Object result;
    public int label;
    public final ImportUrisContinuation owner;

    public ServiceCallContinuation(ImportUrisContinuation importUrisContinuation, M5.c_2 completion) {
        super(completion);
        this.owner = importUrisContinuation;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.callService(null, this);
    }
}
