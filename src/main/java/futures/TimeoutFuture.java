/*
 * Plays two roles with the same three fields. As an Operation it forwards a future's outcome to a
 * completer and schedules a TimeoutCallable; as a BundleWriter it sends session data to a response
 * sink. Each role casts the Object fields differently, so future and scheduler must hold the types
 * the called method expects.
 */
package futures;

import listenable.ListenableFuture;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import media.BundleProvider;

import session.BundleWriter;
import session.ResponseSink;
import session.SessionInfo;

import callbacks.Completer;
import callbacks.Operation;

import common.KindedCallback;

import executors.DirectExecutor;
import executors.ScheduledExecutor;

import internal.DirectExecutors;

public final class TimeoutFuture implements Operation, BundleWriter {
    public final Object future;
    public final Object scheduler;
    public final long timeoutMillis;

    public TimeoutFuture(long timeoutMillis, Object future, Object scheduler) {
        this.future = future;
        this.scheduler = scheduler;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void write(ResponseSink responseSink, int i) throws RemoteException {
        // In the writer role future holds the SessionInfo and scheduler the BundleProvider;
        // getClass() rejects a null session.
        SessionInfo sessionInfo = (SessionInfo) this.future;
        sessionInfo.getClass();
        Bundle bundle = ((BundleProvider) this.scheduler).getBundle(true);
        responseSink.send(sessionInfo.id, i, bundle, this.timeoutMillis);
    }

    @Override
    public Object call(Completer completer) {
        DirectExecutor directExecutor = DirectExecutors.directExecutor();
        ListenableFuture listenableFuture = (ListenableFuture) this.future;
        // Cancellation propagates here, so cancelling the completer's side cancels the source
        // future.
        Futures.addCallback(true, listenableFuture, completer, directExecutor);
        // A future that is already done needs no timer. Otherwise the timeout fires after
        // timeoutMillis, and a listener holding the scheduled task is added to the future.
        if (!listenableFuture.isDone()) {
            long timeout;
            TimeoutCallable timeoutCallable = new TimeoutCallable(completer, listenableFuture, timeout = this.timeoutMillis);
            ScheduledFuture schedule = ((ScheduledExecutor) this.scheduler).schedule(timeoutCallable, timeout, TimeUnit.MILLISECONDS);
            listenableFuture.addListener(new KindedCallback(8, schedule), DirectExecutors.directExecutor());
        }
        return "TimeoutFuture[" + listenableFuture + "]";
    }
}
