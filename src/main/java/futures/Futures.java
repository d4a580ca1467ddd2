/*
 * Static helpers for futures: uninterruptible retrieval, immediate values, callback wiring from a
 * future to a completer, and asynchronous transformation. getDone and getUninterruptibly rethrow a
 * future's checked ExecutionException undeclared via sneakyThrow, which is why callers need an
 * unreachable throw to make it catchable.
 */
package futures;

import adapters.CompleterCallback;

import runnables.CancelRunnable;

import listenable.ListenableFuture;

import callbacks.CancellationFuture;
import callbacks.Completer;

import executors.DirectExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import internal.DirectExecutors;
import internal.FutureFactory;
import internal.Preconditions;

public abstract class Futures {
    public static Object getDone(ListenableFuture listenableFuture) {
        boolean isDone = listenableFuture.isDone();
        // Fails fast on a pending future, so this never blocks.
        Preconditions.checkState("Future was expected to be done, " + listenableFuture, isDone);
        return getUninterruptibly(listenableFuture);
    }

    /**
     * Retries get() after each interrupt, recording it in i, and restores the interrupt flag
     * before returning or throwing.
     */
    public static Object getUninterruptibly(Future future) {
        try {
            int i = 0;
            while (true) {
                Object value;
                try {
                    value = future.get();
                } catch (InterruptedException e) {
                    i = 1;
                    continue;
                } catch (Throwable e) {
                    if (i != 0) {
                        Thread.currentThread().interrupt();
                    }
                    throw e;
                }
                if (i != 0) {
                    Thread.currentThread().interrupt();
                }
                return value;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static ImmediateValue immediateValue(Object value) {
        if (value == null) {
            // All null values share the single NULL instance.
            return ImmediateValue.NULL;
        }
        return new ImmediateValue(0, value);
    }

    public static ListenableFuture nonCancellationPropagating(ListenableFuture listenableFuture) {
        listenableFuture.getClass();
        // A future that is already done is returned itself, since it can no longer be cancelled.
        return listenableFuture.isDone() ? listenableFuture : FutureFactory.create(new FutureOperation(listenableFuture, 0));
    }

    public static void addCallback(boolean propagateCancellation, ListenableFuture listenableFuture, Completer completer, DirectExecutor executor) {
        listenableFuture.getClass();
        completer.getClass();
        executor.getClass();
        // Delivers the future's value or failure to the completer through a kind 0
        // CallbackRunnable on the given executor.
        listenableFuture.addListener(new CallbackRunnable(listenableFuture, 0, new CompleterCallback(completer, 1)), executor);
        // With propagation on, the completer's cancellation future cancels the source through
        // CancelRunnable; a completer without one gets no propagation.
        if (propagateCancellation) {
            CancelRunnable cancelRunnable = new CancelRunnable(4, listenableFuture);
            DirectExecutor directExecutor = DirectExecutors.directExecutor();
            CancellationFuture cancellationFuture = completer.cancellationFuture;
            if (cancellationFuture != null) {
                cancellationFuture.addListener(cancelRunnable, directExecutor);
            }
        }
    }

    public static AsyncTransformFuture transform(ListenableFuture listenableFuture, AsyncFunction asyncFunction, Executor executor) {
        AsyncTransformFuture asyncTransformFuture = new AsyncTransformFuture(asyncFunction, listenableFuture);
        // As the input's listener, the transform's run() executes on executor once the input
        // completes.
        listenableFuture.addListener(asyncTransformFuture, executor);
        return asyncTransformFuture;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
