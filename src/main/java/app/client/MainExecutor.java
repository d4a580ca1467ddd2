/*
 * Wraps a TaskExecutor; MAIN is one shared instance, built once from a TaskExecutor(15) and the
 * main looper.
 */
package app.client;

import app.executors.TaskExecutor;

import android.os.Looper;

public final class MainExecutor {

    public static final MainExecutor MAIN = new MainExecutor(new TaskExecutor(15), Looper.getMainLooper());

    public final TaskExecutor executor;

    // The looper is accepted but not kept.
    public MainExecutor(TaskExecutor executor, Looper looper) {
        this.executor = executor;
    }
}
