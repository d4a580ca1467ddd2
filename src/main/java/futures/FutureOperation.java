/*
 * Connects a source future to a completer, with kind choosing how. Kind 0 forwards the outcome
 * through Futures.addCallback without passing cancellation back to the source; any other kind adds
 * a KindedCallback listener instead. Both return a label naming the source future.
 */
package futures;

import listenable.ListenableFuture;

import callbacks.Completer;
import callbacks.Operation;

import common.KindedCallback;

import executors.DirectExecutor;

import internal.DirectExecutors;

public final class FutureOperation implements Operation {
    public final int kind;
    public final ListenableFuture future;

    public FutureOperation(ListenableFuture future, int kind) {
        this.kind = kind;
        this.future = future;
    }

    @Override
    public final Object call(Completer completer) {
        switch (this.kind) {
            case 0: {
                DirectExecutor directExecutor = DirectExecutors.directExecutor();
                ListenableFuture listenableFuture = this.future;
                // false keeps a cancellation on the completer's side from reaching the source
                // future.
                Futures.addCallback(false, listenableFuture, completer, directExecutor);
                return "nonCancellationPropagating[" + listenableFuture + "]";
            }
            default: {
                KindedCallback callback = new KindedCallback(9, completer);
                DirectExecutor directExecutor = DirectExecutors.directExecutor();
                ListenableFuture listenableFuture = this.future;
                listenableFuture.addListener(callback, directExecutor);
                return "transformVoidFuture [" + listenableFuture + "]";
            }
        }
    }
}
