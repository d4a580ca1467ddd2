/*
 * Fails a completer with a TimeoutException when its scheduled time runs out; TimeoutFuture
 * schedules it.
 */
package futures;

import listenable.ListenableFuture;

import callbacks.Completer;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

public final class TimeoutCallable implements Callable {
    public final Completer completer;
    public final ListenableFuture future;
    public final long timeoutMillis;

    public TimeoutCallable(Completer completer, ListenableFuture listenableFuture, long timeoutMillis) {
        this.completer = completer;
        this.future = listenableFuture;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object call() {
        StringBuilder sb = new StringBuilder("Future[");
        ListenableFuture listenableFuture = this.future;
        sb.append(listenableFuture);
        sb.append("] is not done within ");
        sb.append(this.timeoutMillis);
        sb.append(" ms.");
        // For a 500 ms timeout the message reads "Future[...] is not done within 500 ms."; the
        // completer's return value is passed back.
        return this.completer.setException(new TimeoutException(sb.toString()));
    }
}
