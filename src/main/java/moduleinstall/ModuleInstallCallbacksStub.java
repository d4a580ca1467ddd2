/*
 * Receives binder callbacks for one module request and forwards each result with its Status to
 * taskSource through H6_2.a. callbackType chooses which callback is accepted: 0 serves
 * onInstallResult and 1 serves onAvailabilityResult, and the other method throws
 * UnsupportedOperationException. S0 decodes incoming transactions and routes codes 1 and 2 to
 * these two methods.
 */
package moduleinstall;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import o4.b_2;
import o4.c_2;

import app.coroutines.H6_2;

public final class ModuleInstallCallbacksStub extends b_2 implements ModuleInstallCallbacks {
    /**
     * Set to 0 or 1 by ModuleInstallRemoteCall; any other value makes both callbacks throw.
     */
    public final int callbackType;
    public final w4.f_2 taskSource;

    public ModuleInstallCallbacksStub(w4.f_2 taskCompletionSource, int i) {
        super("com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks", 0);
        this.callbackType = i;
        this.taskSource = taskCompletionSource;
    }

    @Override // moduleinstall.ModuleInstallCallbacks
    public void onAvailabilityResult(Status status, h4.c_2 result) {
        switch (this.callbackType) {
            default:
                throw new UnsupportedOperationException();
            case 1:
                H6_2.a(status, result, this.taskSource);
                return;
        }
    }

    @Override // moduleinstall.ModuleInstallCallbacks
    public void onInstallResult(Status status, h4.a_2 result) {
        switch (this.callbackType) {
            default:
                throw new UnsupportedOperationException();
            case 0:
                H6_2.a(status, result, this.taskSource);
                return;
        }
    }

    @Override
    public final boolean S0(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            Status status = (Status) c_2.a(parcel, Status.CREATOR);
            h4.a_2 installResult = (h4.a_2) c_2.a(parcel, h4.a_2.CREATOR);
            c_2.b(parcel);
            onInstallResult(status, installResult);
        } else if (i == 2) {
            Status status2 = (Status) c_2.a(parcel, Status.CREATOR);
            h4.c_2 availabilityResult = (h4.c_2) c_2.a(parcel, h4.c_2.CREATOR);
            c_2.b(parcel);
            onAvailabilityResult(status2, availabilityResult);
        } else if (i == 3) {
            Status status3 = (Status) c_2.a(parcel, Status.CREATOR);
            h4.b_2 intentResult = (h4.b_2) c_2.a(parcel, h4.b_2.CREATOR);
            c_2.b(parcel);
            throw new UnsupportedOperationException();
        } else if (i != 4) {
            return false;
        } else {
            Status status4 = (Status) c_2.a(parcel, Status.CREATOR);
            c_2.b(parcel);
            throw new UnsupportedOperationException();
        }
        return true;
    }
}
