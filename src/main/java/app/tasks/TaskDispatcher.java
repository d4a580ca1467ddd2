/*
 * Pairs one listener with an executor and, when a finished task is dispatched, uses the task's
 * outcome and the dispatcher's kind to decide whether to deliver it. Kinds 1 to 3 post a runnable
 * carrying this dispatcher and the task to the executor. Kind 0 calls the canceled listener
 * directly. Kind 4 posts a continuation runnable, and the three listener methods pass the
 * continuation's outcome on to the result task.
 */
package app.tasks;

import D4.t_2;

import java.util.concurrent.Executor;

public final class TaskDispatcher implements OnSuccessListener, OnFailureListener, OnCanceledListener {

    // 0 = canceled, 1 = complete, 2 = failure, 3 = success, 4 = continuation
    public final int kind;
    /**
     * Guards reads of the listener field for kinds 0 to 3.
     */
    public final Object lock;
    public final Executor executor;
    public final Object listener;

    /**
     * Kind 0 never uses its D.a_2 executor to run the callback, because dispatch calls onCanceled
     * itself.
     */
    public TaskDispatcher(D.a_2 executor, OnCanceledListener listener) {
        super();
        this.kind = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    // For continuations the lock slot holds the continuation and the listener slot the resulting task.
    public TaskDispatcher(N1.c_2 executor, R4.a_2 continuation, TracksResponse task) {
        super();
        this.kind = 4;
        this.executor = executor;
        this.lock = continuation;
        this.listener = task;
    }

    public TaskDispatcher(Executor executor, OnCompleteListener onCompleteListener) {
        super();
        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onCompleteListener;
    }

    public TaskDispatcher(Executor executor, OnFailureListener onFailureListener) {
        super();
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onFailureListener;
    }

    public TaskDispatcher(Executor executor, OnSuccessListener onSuccessListener) {
        super();
        this.kind = 3;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onSuccessListener;
    }

    /**
     * Only a successful task is delivered, so failed or canceled tasks are ignored. The listener
     * is read under the lock, and the runnable is posted after the lock is released.
     */
    private void notifyIfSuccessful(TracksResponse task) {
        if(task.isSuccessful()) {
            synchronized(this.lock) {
                if(((OnSuccessListener)this.listener) == null) {
                    return;
                }
            }

            this.executor.execute(new t_2(13, this, task, false));
        }
    }

    public final void dispatch(TracksResponse task) {
        switch(this.kind) {
            // Only a canceled task is delivered. onCanceled runs on the dispatching thread while
            // this.lock is held, so a listener that blocks also blocks anyone else waiting for
            // that lock.
            case 0: {
                if(task.canceled) {
                    synchronized(this.lock) {
                        if(((OnCanceledListener)this.listener) == null) {
                            return;
                        }
                    }

                    ((D.a_2)this.executor).getClass();
                    synchronized(this.lock) {
                        OnCanceledListener canceledListener = (OnCanceledListener)this.listener;
                        if(canceledListener != null) {
                            canceledListener.onCanceled();
                        }
                    }
                }

                return;
            }
            // Every outcome is delivered. The empty synchronized block only takes and releases the
            // lock before the runnable is posted.
            case 1: {
                synchronized(this.lock) {
                }

                this.executor.execute(new t_2(12, this, task, false));
                return;
            }
            // A successful task and a canceled task both return early, so only a task that ended
            // with an exception reaches the failure runnable.
            case 2: {
                if(task.isSuccessful()) {
                    return;
                }

                if(task.canceled) {
                    return;
                }

                synchronized(this.lock) {
                    if(((OnFailureListener)this.listener) == null) {
                        return;
                    }
                }

                this.executor.execute(new E.h_2(12, this, task, false));
                return;
            }
            case 3: {
                this.notifyIfSuccessful(task);
                return;
            }
            // Kind 4 posts the runnable to the N1.c_2 executor for every outcome, with no success
            // or cancel check here.
            default: {
                E.h_2 runnable = new E.h_2(13, this, task, false);
                ((N1.c_2)this.executor).execute(runnable);
                return;
            }
        }
    }

    /**
     * Works only for kind 4 instances, whose listener field holds the result task. On any other
     * kind the cast throws ClassCastException.
     */
    @Override
    public void onSuccess(Object object0) {
        ((TracksResponse)this.listener).setResult(object0);
    }

    @Override
    public void onCanceled() {
        ((TracksResponse)this.listener).setCanceled();
    }

    @Override
    public void onFailure(Exception exception) {
        ((TracksResponse)this.listener).setException(exception);
    }
}
