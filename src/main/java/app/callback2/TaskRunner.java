/*
 * Bundles many small deferred actions into one Runnable. The constructor stores a mode and a
 * target, and run switches on the mode, casts the target to the type that branch expects and
 * performs one short action on it. Modes 0 through 17 each have their own branch, and every other
 * value resets a Controller. Several branches guard against repeated runs by checking or clearing
 * a flag or reference before acting. The lock-based branches (1, 7, 15, 17) do their work while
 * holding the target's lock object.
 */
package app.callback2;

import android.hardware.camera2.CameraDevice;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import buffers.Buffer;
import camera.CameraSession;
import camera.ChangeListener;
import camera.DelayedClose;
import camera.Flusher;
import camera.KeyFactory;
import cameraaccess.PriorityHolder;
import cancel.Cancellable;
import checks.Checks;
import concurrent.Job;
import dispatch.Dispatcher;
import input.InputEvent;
import input.InputState;
import latch.Latch;
import lazy.Provider;
import presentation.Presenter;
import registration.Callback;
import registration.Notifier;
import registration.Removal;
import runtime.Equality;
import session.Controller;
import session.Deferred;
import session.Session;
import timer.Config;
import timer.Timeout;
import tracking.Command;
import tracking.Tracker;
import workers.Worker;

import com.branolix.player.PlaybackService;

import java.util.LinkedHashSet;

/** Runs one of several small tasks on its target; the mode picks the task. */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run and so fixes which type target must be, since each branch casts
     * target without checking and a mismatch fails with ClassCastException.
     */
    public final int mode;
    public final Object target;

    public TaskRunner(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Under the session lock, drops the pending value and detaches any deferred entry, clearing
     * the field before finishing it so a later run cannot finish the same entry again; with no
     * deferred entry only pending is cleared.
     */
    private final void clearPendingSession() {
        Session session = (Session) target;
        synchronized (session.lock) {
            Deferred deferred = null;
            session.pending = null;
            Deferred deferredSession = session.deferred;
            if (deferredSession != null) {
                session.deferred = null;
                deferred = deferredSession;
            }
            if (deferred != null) {
                session.finish(deferred);
            }
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ServiceBinder serviceBinder = (ServiceBinder) this.target;
                BindConnection bindConnection = serviceBinder.connection;
                // Unbinds only while a connection is held and then nulls it, so a second run skips
                // unbindService; the owner's pending collection is cleared either way.
                if (bindConnection != null) {
                    serviceBinder.context.unbindService(bindConnection);
                    serviceBinder.connection = null;
                }
                serviceBinder.owner.pending.clear();
                return;
            case 1:
                // Only waits until the current holder of the lock lets it go.
                synchronized (((PlaybackService) this.target).lock) {}
                return;
            case 2:
                ((Worker) this.target).execute();
                return;
            case 3:
                Dispatcher.drain((Dispatcher) this.target);
                return;
            case 4:
                CameraSession cameraSession = (CameraSession) this.target;
                // Both flags are cleared before the state is inspected, so every path below,
                // including the early returns, leaves the session neither opening nor closing.
                cameraSession.opening = false;
                cameraSession.closing = false;
                cameraSession.log("OpenCameraConfigAndClose is done, state: ".concat(KeyFactory.stateName(cameraSession.state)), null);
                // A stateIndex of 1 or 4 expects no pending work and completes the close; 6 either
                // reports the stored error or schedules a close; any other index is only logged.
                int stateType = KeyFactory.stateIndex(cameraSession.state);
                if (stateType != 1 && stateType != 4) {
                    if (stateType != 6) {
                        cameraSession.log("OpenCameraConfigAndClose finished while in state: ".concat(KeyFactory.stateName(cameraSession.state)), null);
                        return;
                    }
                    int i = cameraSession.errorCode;
                    if (i != 0) {
                        cameraSession.log("OpenCameraConfigAndClose in error: ".concat(CameraSession.errorName(i)), null);
                        cameraSession.errorHandler.handle();
                        return;
                    }
                    // Reached with errorCode zero, so there is no error to report and the session
                    // is asked to close later.
                    cameraSession.closeLater(false);
                    return;
                }
                Checks.check(null, cameraSession.pending.isEmpty());
                cameraSession.onClosed();
                return;
            case 5:
                ((CameraDevice) this.target).close();
                return;
            case 6:
                DelayedClose delayedClose = (DelayedClose) this.target;
                // A cancelled close does nothing, so cancelling before this runs is enough to stop
                // it.
                if (delayedClose.cancelled) {
                    return;
                }
                Checks.check(null, delayedClose.owner.session.state == 7 || delayedClose.owner.session.state == 6);
                if (delayedClose.owner.canCloseNow()) {
                    delayedClose.owner.session.closeNow(true);
                    return;
                } else {
                    delayedClose.owner.session.closeLater(true);
                    return;
                }
            case 7:
                Flusher flusher = (Flusher) this.target;
                Object obj = flusher.lock;
                synchronized (obj) {
                    if (!flusher.queued.isEmpty()) {
                        try {
                            flusher.process(flusher.queued);
                        } finally {
                            flusher.queued.clear();
                        }
                    }
                }
                return;
            case 8:
                // LinkedHashSet iterates in insertion order, so listeners are told in the order
                // they were added; each one is passed itself as the argument.
                for (ChangeListener listener : (LinkedHashSet<ChangeListener>) this.target) {
                    listener.onChanged(listener);
                }
                return;
            case 9:
                Tracker tracker = (Tracker) this.target;
                tracker.send(tracker.snapshot(), 1028, new Command(24));
                // Flushing right after send writes out the record just sent.
                tracker.recorder.flush();
                return;
            case 10:
                ((PriorityHolder) this.target).listener.onCameraAccessPrioritiesChanged();
                return;
            case 11:
                Timeout timeout = (Timeout) this.target;
                // Acts only once elapsed reaches 300000: a value of 300000 marks the config
                // expired and resets elapsed to 0, while 299999 leaves both untouched.
                if (timeout.elapsed >= 300000L) {
                    ((Config) timeout.owner.config).expired = true;
                    timeout.elapsed = 0L;
                    return;
                }
                return;
            case 12:
                InputState inputState = (InputState) this.target;
                // Decides whether input is restarted before or after the keyboard visibility changes.
                Boolean restart = null;
                // Clearing pending first and the buffer before acting means each queued event is
                // handled by one run only.
                inputState.pending = null;
                Buffer buffer = inputState.events;
                int count = buffer.size;
                Boolean show;
                if (count > 0) {
                    Object[] items = buffer.items;
                    show = null;
                    int i2 = 0;
                    do {
                        InputEvent inputEvent = (InputEvent) items[i2];
                        int ordinal = inputEvent.ordinal();
                        // Ordinals 0 and 1 set restart and visibility together; ordinals 2 and 3
                        // set only visibility, from whether the event is ShowKeyboard, and are
                        // ignored once restart is FALSE. Later events overwrite earlier ones, so
                        // ordinal 0 followed by a non-ShowKeyboard ordinal 2 leaves restart TRUE
                        // and show FALSE.
                        if (ordinal == 0) {
                            restart = Boolean.TRUE;
                            show = restart;
                        } else if (ordinal == 1) {
                            restart = Boolean.FALSE;
                            show = restart;
                        } else if ((ordinal == 2 || ordinal == 3) && !Equality.areEqual(restart, Boolean.FALSE)) {
                            show = inputEvent == InputEvent.ShowKeyboard;
                        }
                    } while (++i2 < count);
                } else {
                    show = null;
                }
                buffer.clear();
                // TRUE restarts input before the keyboard is shown or hidden, FALSE restarts it
                // afterwards below, and null does no restart; in the example above input restarts
                // and then the keyboard hides.
                if (Equality.areEqual(restart, Boolean.TRUE)) {
                    ((InputMethodManager) ((Provider) inputState.holder.provider).getValue()).restartInput((View) inputState.holder.view);
                }
                if (show != null) {
                    if (show.booleanValue()) {
                        ((Presenter) ((Presenter) inputState.holder.presenter).target).showKeyboard();
                    } else {
                        ((Presenter) ((Presenter) inputState.holder.presenter).target).hideKeyboard();
                    }
                }
                if (!Equality.areEqual(restart, Boolean.FALSE)) {
                    return;
                }
                InputMethodManager inputMethodManager = (InputMethodManager) ((Provider) inputState.holder.provider).getValue();
                inputMethodManager.restartInput((View) inputState.holder.view);
                return;
            case 13:
                Removal removal = (Removal) this.target;
                // The removed flag makes this idempotent: a second run neither calls the callback
                // nor touches the owner's listeners again.
                if (removal.removed) {
                    return;
                }
                Callback callback = removal.callback;
                if (callback != null) {
                    callback.onRemoved(removal.key);
                }
                removal.owner.listeners.remove(removal);
                removal.removed = true;
                return;
            case 14:
                ((Notifier) this.target).dispatch(null);
                return;
            case 15:
                Latch latch = (Latch) this.target;
                Object obj2 = latch.lock;
                synchronized (obj2) {
                    if (latch.done) {
                        return;
                    }
                    // Counts down by one. From 1 it reaches 0 and releases; from 0 it goes to -1
                    // and records an IllegalStateException as the failure instead. Once done is
                    // set, further runs do nothing.
                    long j = latch.remaining - 1;
                    latch.remaining = j;
                    if (j <= 0) {
                        if (j < 0) {
                            IllegalStateException exception = new IllegalStateException();
                            Object localObj = latch.lock;
                            synchronized (localObj) {
                                latch.failure = exception;
                            }
                            return;
                        }
                        latch.release();
                        return;
                    }
                    return;
                }
            case 16:
                Cancellable cancellable = (Cancellable) this.target;
                Job job = cancellable.job;
                // Nulling the job after cancelling means a repeated run finds nothing to cancel.
                if (job != null) {
                    job.cancel(null);
                    cancellable.job = null;
                    return;
                }
                return;
            case 17:
                clearPendingSession();
                return;
            // Any mode outside 0 to 17 lands here, so the target must then be a Controller.
            default:
                ((Controller) this.target).reset();
                return;
        }
    }
}
