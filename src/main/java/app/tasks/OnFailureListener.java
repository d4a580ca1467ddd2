package app.tasks;

/**
 * Listener that is invoked if the task fails.
 */
public interface OnFailureListener {
    /**
     * Called if the task fails.
     *
     * @param e {@link Exception} that occurred during execution of the task.
     */
    void onFailure(Exception e);
}
