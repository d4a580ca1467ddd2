/*
 * Wraps one registration request as an ApiCall that runs the stored remote operation against a
 * client connection and reports the outcome through a TaskCompletionSource. The constructor checks
 * the call type against the method's flag. runTask sorts thrown exceptions into a rethrow, a
 * failure status or a direct task exception. setResult records the task in a pending map and
 * queues a main-thread listener on that same task.
 */
package app.gms.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import app.client.ClientSession;
import app.client.ResolvableStatusException;
import app.client.StatusException;
import app.tasks.TaskCompletionSource;
import app.tasks.TaskDispatcher;
import app.tasks.TaskExecutors;
import app.tasks.TaskImpl;

import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class RegisterMethodCall extends ApiCall {
    public final d2.a_2 registerMethod;
    public final TaskCompletionSource taskSource;
    public final O4.a_2 listenerHolder;

    public RegisterMethodCall(int type, d2.a_2 registerMethod, TaskCompletionSource taskSource, O4.a_2 listenerHolder) {
        super(type);
        this.taskSource = taskSource;
        this.registerMethod = registerMethod;
        this.listenerHolder = listenerHolder;
        // Type 2 is refused when the method's b flag is set, the same flag hasAutoResolveFeatures
        // reports, so a call of that type never reports auto-resolution.
        if (type == 2 && registerMethod.b) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final boolean hasAutoResolveFeatures(ClientConnection connection) {
        return this.registerMethod.b;
    }

    @Override
    public final b4.c_2[] getRequiredFeatures(ClientConnection connection) {
        return (b4.c_2[]) this.registerMethod.d;
    }

    @Override
    public final void onFailure(Status status) {
        this.listenerHolder.getClass();
        StatusException statusException;
        if (status.R != null) {
            statusException = new ResolvableStatusException(status);
        } else {
            statusException = new StatusException(status);
        }
        this.taskSource.trySetException(statusException);
    }

    @Override
    public final void onException(RuntimeException runtimeException) {
        this.taskSource.trySetException(runtimeException);
    }

    @Override
    public final void runTask(ClientConnection connection) throws DeadObjectException {
        TaskCompletionSource taskCompletionSource = this.taskSource;
        try {
            if (false) {
                throw (DeadObjectException) null;
            }
            RemoteOperation operation = (RemoteOperation) ((d2.a_2) this.registerMethod.e).d;
            ClientSession session = connection.client;
            operation.execute(session, taskCompletionSource);
        } catch (DeadObjectException e) {
            throw e;
        } catch (RemoteException e2) {
            onFailure(ApiCall.toStatus(e2));
        } catch (RuntimeException e3) {
            taskCompletionSource.trySetException(e3);
        }
    }

    @Override
    public final void setResult(l0.u_2 pendingTasks, boolean value) {
        boolean booleanValue = Boolean.valueOf(value);
        ((Map) pendingTasks.R).put(this.taskSource, booleanValue);
        l0.u_2 listener = new l0.u_2(28, pendingTasks, this.taskSource, false);
        TaskCompletionSource taskCompletionSource = this.taskSource;
        TaskImpl task = taskCompletionSource.a;
        task.getClass();
        // The dispatcher is bound to the main-thread executor and is added to the task's listener
        // queue before flushIfComplete runs, so it is already queued when any flush happens.
        TaskDispatcher dispatcher = new TaskDispatcher(TaskExecutors.MAIN_THREAD, listener);
        task.listenerQueue.add(dispatcher);
        task.flushIfComplete();
    }
}
