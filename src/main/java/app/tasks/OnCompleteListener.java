package app.tasks;

import com.google.android.gms.tasks.Task;

/** Listener for observing when a task is complete. */

public interface OnCompleteListener {
    /**
     * Called when the given task is complete.
     *
     * @param task The task that is complete.
     */
    void onComplete(Task task);
}
