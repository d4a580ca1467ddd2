/*
 * Owns one TracksResponse and completes it at most once with an exception. The w.a_2 constructor
 * also attaches a nested w.a_2 wrapper to the task held in source.Q, through
 * Tasks.DIRECT_EXECUTOR.
 */
package app.tasks;

import e4.s_2;

public final class TaskCompletionSource {

    public final TracksResponse task;

    public TaskCompletionSource(w.a_2 source) {
        super();
        this.task = new TracksResponse();
        w.a_2 callback = new w.a_2(12, this);
        final w.a_2 listener = new w.a_2(9, callback);
        ((TracksResponse) source.Q).addListener(Tasks.DIRECT_EXECUTOR, listener);
    }

    public TaskCompletionSource() {
        super();
        this.task = new TracksResponse();
    }

    /**
     * Only the first completion wins: a task already complete makes this return false and keeps
     * its outcome. The listener queue is flushed only after the lock is released.
     */
    public boolean trySetException(Exception exception) {
        TracksResponse current = this.task;
        current.getClass();
        s_2.f("Exception must not be null", exception);
        Object lock = current.lock;
        synchronized(lock) {
            if(current.complete) {
                return false;
            }
            current.complete = true;
            current.exception = exception;
        }
        current.listenerQueue.flush(current);
        return true;
    }
}
