/*
 * Holds the suspended state of a RelayPool.requestReceiptById call and resumes it.
 */
package app.nostr;

import continuations.ContinuationImpl;

/**
 * Continuation for requestReceiptById.
 */
public final class StoreCollectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RelayPool this$0;

    public StoreCollectContinuation(RelayPool relayPool, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = relayPool;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the re-entry as a resumption, so requestReceiptById
        // takes its state from this object rather than from the null and zero arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestReceiptById(null, null, 0L, this);
    }
}
