/*
 * Wraps a delegate future and forwards listener registration, cancellation, done and cancelled
 * queries and gets to it. Subclasses may override the non-final get and cancel, while done and
 * cancelled state always comes from the delegate.
 */
package futures;

import listenable.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import callbacks.Completer;

import common.KindedCallable;

import internal.FutureFactory;

public class ForwardingFuture implements ListenableFuture {
    /**
     * Subclasses report failures through this and check it for null before use.
     */
    public Completer completer;
    public final ListenableFuture delegate;

    public ForwardingFuture(ListenableFuture listenableFuture) {
        // Rejects a null delegate with NullPointerException.
        listenableFuture.getClass();
        this.delegate = listenableFuture;
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    /**
     * Builds its own delegate from FutureFactory, handing this instance to the callable.
     */
    public ForwardingFuture() {
        this.delegate = FutureFactory.create(new KindedCallable(7, this));
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, timeUnit);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    /**
     * An existing ForwardingFuture is returned unchanged, so wrapping twice adds no layer.
     */
    public static ForwardingFuture wrap(ListenableFuture listenableFuture) {
        return listenableFuture instanceof ForwardingFuture ? (ForwardingFuture) listenableFuture : new ForwardingFuture(listenableFuture);
    }
}
