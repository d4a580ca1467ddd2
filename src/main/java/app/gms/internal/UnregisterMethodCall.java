/*
 * Wraps one listener-removal request as an ApiCall of type 4. It drops the registration stored
 * under its ListenerToken from the connection's listener map and resolves its task with false. It
 * always reports no auto-resolve features and null required features, and its setResult records
 * nothing, so unlike registration no pending entry or listener is added.
 */
package app.gms.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import app.client.StatusException;
import app.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.Status;

public final class UnregisterMethodCall extends ApiCall {
    public final TaskCompletionSource taskSource;
    private final ListenerToken listenerToken;

    public UnregisterMethodCall(ListenerToken listenerToken, TaskCompletionSource taskSource) {
        super(4);
        this.taskSource = taskSource;
        this.listenerToken = listenerToken;
    }

    @Override
    public final boolean hasAutoResolveFeatures(ClientConnection connection) {
        ListenerRegistration registration = (ListenerRegistration) connection.listeners.get(null);
        return false;
    }

    @Override
    public final b4.c_2[] getRequiredFeatures(ClientConnection connection) {
        ListenerRegistration registration = (ListenerRegistration) connection.listeners.get(null);
        return null;
    }

    @Override
    public final void onFailure(Status status) {
        // Every failure becomes a plain StatusException; this call has no resolvable branch.
        StatusException statusException = new StatusException(status);
        this.taskSource.trySetException(statusException);
    }

    @Override
    public final void onException(RuntimeException runtimeException) {
        this.taskSource.trySetException(runtimeException);
    }

    @Override
    public final void runTask(ClientConnection connection) throws DeadObjectException {
        try {
            if (false) {
                throw (DeadObjectException) null;
            }
            removeRegistration(connection);
        } catch (DeadObjectException e) {
            onFailure(ApiCall.toStatus(e));
            throw e;
        } catch (RemoteException e2) {
            onFailure(ApiCall.toStatus(e2));
        } catch (RuntimeException e3) {
            this.taskSource.trySetException(e3);
        }
    }

    @Override
    public final void setResult(l0.u_2 pendingTasks, boolean value) {
    }

    public final void removeRegistration(ClientConnection connection) {
        // The registration is removed under the listener token, and the task then resolves to false.
        ListenerRegistration registration = (ListenerRegistration) connection.listeners.remove(this.listenerToken);
        TaskCompletionSource taskCompletionSource = this.taskSource;
        Boolean bool = Boolean.FALSE;
        // The result is false whether or not a registration was present under the token.
        taskCompletionSource.a.trySetResult(bool);
    }
}
