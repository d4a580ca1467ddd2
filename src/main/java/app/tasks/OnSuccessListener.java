package app.tasks;

/**
 * Listener that is invoked if the task completes successfully.
 */
public interface OnSuccessListener {
    /**
     * Called when the task completes successfully.
     *
     * @param result The result of the task.
     */
    void onSuccess(Object result);
}
