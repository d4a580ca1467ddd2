/*
 * Chains an asynchronous function after an input future. When the input completes, run() passes
 * its value to the function and links the returned future to the result held by the inherited
 * delegate. Failures of the input or the function are reported through the inherited completer,
 * and a cancelled input cancels this future. cancel() and run() coordinate through a one-slot
 * queue that carries the interrupt flag, and a latch opens once run() finishes so the get methods
 * know resultFuture is final. Both get methods wait on the input, then the latch, then the output,
 * before reading the delegate.
 */
package futures;

import com.google.common.util.concurrent.ListenableFuture;
import listenable.ListenerRunnable;

import callbacks.Completer;

import internal.DirectExecutors;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class AsyncTransformFuture extends ForwardingFuture implements Runnable {
    public AsyncFunction function;
    public ListenableFuture inputFuture;
    /**
     * Volatile because run() writes it on the executor thread while get and cancel read it from
     * other threads.
     */
    public volatile ListenableFuture resultFuture;

    /**
     * Spends one time budget across the three waits, each stage subtracting its elapsed
     * nanoseconds. A 2 s timeout becomes 2,000,000,000 ns, and after a 500 ms input wait
     * 1,500,000,000 ns remain for the latch. Exceptions from the input's get propagate unchanged.
     */
    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!this.delegate.isDone()) {
            TimeUnit nanoseconds = TimeUnit.NANOSECONDS;
            if (timeUnit != nanoseconds) {
                timeout = nanoseconds.convert(timeout, timeUnit);
                timeUnit = nanoseconds;
            }
            ListenableFuture input = this.inputFuture;
            if (input != null) {
                long nanoTime = System.nanoTime();
                input.get(timeout, timeUnit);
                timeout -= Math.max(0L, System.nanoTime() - nanoTime);
            }
            long latchStart = System.nanoTime();
            CountDownLatch countDownLatch = this.doneLatch;
            // The latch opens only after run() has set resultFuture or given up, so reading it
            // afterwards sees the final value.
            if (!countDownLatch.await(timeout, timeUnit)) {
                throw new TimeoutException();
            }
            timeout -= Math.max(0L, System.nanoTime() - latchStart);
            ListenableFuture output = this.resultFuture;
            if (output != null) {
                output.get(timeout, timeUnit);
            }
        }
        return this.delegate.get(timeout, timeUnit);
    }

    /**
     * Counted down in run()'s finally block, whichever way run() exits.
     */
    public final CountDownLatch doneLatch = new CountDownLatch(1);
    /**
     * Capacity one. cancel() deposits its mayInterruptIfRunning flag here, so run() can cancel a
     * freshly created output the same way if the delegate was cancelled meanwhile.
     */
    public final LinkedBlockingQueue cancelQueue = new LinkedBlockingQueue(1);

    public AsyncTransformFuture(AsyncFunction asyncFunction, ListenableFuture listenableFuture) {
        this.function = asyncFunction;
        listenableFuture.getClass();
        this.inputFuture = listenableFuture;
    }

    /**
     * Ignores interrupts while waiting but re-asserts the thread's interrupt flag before returning
     * or rethrowing.
     */
    public static Object takeUninterruptibly(LinkedBlockingQueue linkedBlockingQueue) {
        boolean interrupted = false;
        while (true) {
            Object value;
            try {
                value = linkedBlockingQueue.take();
            } catch (InterruptedException e) {
                interrupted = true;
                continue;
            } catch (Throwable thrown) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw thrown;
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return value;
        }
    }

    /**
     * Same staged wait as the timed get, without a deadline. Checked exceptions escape through
     * sneakyThrow although none are declared.
     */
    @Override
    public final Object get() {
        try {
            if (!this.delegate.isDone()) {
                ListenableFuture input = this.inputFuture;
                if (input != null) {
                    input.get();
                }
                this.doneLatch.await();
                ListenableFuture output = this.resultFuture;
                if (output != null) {
                    output.get();
                }
            }
            return this.delegate.get();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only the call that actually cancels the delegate goes on. It hands its flag to run() through
     * cancelQueue, then cancels the input and any output.
     */
    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        if (!this.delegate.cancel(mayInterruptIfRunning)) {
            return false;
        }
        boolean interrupted = false;
        while (true) {
            try {
                // put() may block on the one-slot queue; an interrupt retries the put and is
                // restored afterwards.
                this.cancelQueue.put(Boolean.valueOf(mayInterruptIfRunning));
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                ListenableFuture input = this.inputFuture;
                if (input != null) {
                    input.cancel(mayInterruptIfRunning);
                }
                ListenableFuture output = this.resultFuture;
                if (output != null) {
                    output.cancel(mayInterruptIfRunning);
                }
                return true;
            } catch (InterruptedException e) {
                interrupted = true;
            } catch (Throwable thrown) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw thrown;
            }
        }
    }

    /**
     * Runs as the input's listener, registered by Futures.transform.
     */
    @Override
    public final void run() {
        try {
            Object input;
            try {
                // lets the ExecutionException that getUninterruptibly rethrows unchecked be caught
                if (false) {
                    throw (ExecutionException) null;
                }
                input = Futures.getUninterruptibly(this.inputFuture);
            } catch (CancellationException e) {
                // A cancelled input cancels this future without interrupting.
                cancel(false);
                return;
            } catch (ExecutionException e) {
                // The input's failure cause, not the wrapper, becomes this future's failure;
                // nothing is recorded while completer is null.
                Throwable cause = e.getCause();
                Completer completer = this.completer;
                if (completer != null) {
                    completer.setException(cause);
                }
                return;
            }
            ListenableFuture output = this.function.apply(input);
            this.resultFuture = output;
            // While the delegate is live, a listener on the output carries its outcome to this
            // future.
            if (!this.delegate.isCancelled()) {
                output.addListener(new ListenerRunnable(1, this, output, false), DirectExecutors.directExecutor());
                return;
            }
            // The delegate was cancelled in between: this waits for cancel() to deposit its flag,
            // cancels the output with it and forgets it.
            output.cancel((Boolean) takeUninterruptibly(this.cancelQueue));
            this.resultFuture = null;
        } catch (UndeclaredThrowableException e) {
            Throwable cause = e.getCause();
            Completer completer = this.completer;
            if (completer != null) {
                completer.setException(cause);
            }
            return;
        } catch (Exception e) {
            Completer completer = this.completer;
            if (completer != null) {
                completer.setException(e);
            }
            return;
        } catch (Error e) {
            Completer completer = this.completer;
            if (completer != null) {
                completer.setException(e);
            }
            return;
        } finally {
            this.function = null;
            this.inputFuture = null;
            this.doneLatch.countDown();
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
