/*
 * Binds and unbinds A_2 service connections. Before binding, it checks whether the target package
 * is in the stopped state and refuses to bind if so. Unbinding swallows the exceptions a bad
 * unbind can raise, so teardown code does not need to track whether a bind succeeded.
 */
package app.media;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import e4.A_2;

import java.util.NoSuchElementException;
import java.util.concurrent.Executor;

public final class ConnectionTracker {
    public static final Object LOCK = new Object();
    public static volatile ConnectionTracker sInstance = null;

    /**
     * Unbinding a connection that is not currently bound can throw. These three exception types
     * are caught and dropped, so this can be called whenever a connection is torn down.
     */
    public final void unbindQuietly(Context context, A_2 connection) {
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
        }
    }

    /**
     * Intents without an explicit component skip the stopped-package check entirely. If the
     * package manager cannot find the package, binding still goes ahead, and only a stopped
     * package makes this return false.
     */
    public final boolean bindTracked(Context context, String str, Intent intent, A_2 connection, Executor executor) {
        ComponentName componentName = intent.getComponent();
        boolean bound;
        if (componentName != null) {
            String packageName = componentName.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // Refuse to bind to a package that is in the stopped state
                if ((l4.b_2.a(context).a.getPackageManager().getApplicationInfo(packageName, 0).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        if (executor == null) {
            executor = null;
        }
        // On API 29 and later, when an executor is given, the executor overload is used so that
        // connection callbacks are delivered on that executor. Otherwise the older overload with
        // the same flags is used.
        bound = Build.VERSION.SDK_INT >= 29 && executor != null
                ? ApiCompat.bindServiceWithExecutor(context, intent, executor, connection)
                : context.bindService(intent, connection, 4225);
        return bound;
    }
}
