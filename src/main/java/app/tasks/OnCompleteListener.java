package app.tasks;

/** Listener for observing when a task is complete. */

public interface OnCompleteListener {
    /**
     * Called when the given task is complete.
     *
     * @param task The task that is complete.
     */
    void onComplete(TracksResponse task);
}
