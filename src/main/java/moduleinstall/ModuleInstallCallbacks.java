/*
 * Binder callback interface that delivers a Status together with either an availability result or
 * an install result.
 */
package moduleinstall;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

import h4.a_2;
import h4.c_2;

public interface ModuleInstallCallbacks extends IInterface {
    void onAvailabilityResult(Status status, c_2 result);

    void onInstallResult(Status status, a_2 result);
}
