/*
 * Performs the binder transaction for a module request. r receives the connected
 * ModuleInstallServiceClient and a task source, wraps the source in a ModuleInstallCallbacksStub,
 * and writes the interface token, the stub and the request into a Parcel sent through
 * ModuleInstallServiceProxy.A. callType 0 sends code 1 with a type 0 stub; any other value sends
 * code 2 with a type 1 stub and a trailing null binder.
 */
package moduleinstall;

import android.os.Parcel;

import com.google.android.gms.common.internal.a_2;

import app.gms.internal.h_2;

import o4.c_2;

public final class ModuleInstallRemoteCall implements h_2 {
    public final int callType;
    public final ModuleAvailabilityRequest request;

    public ModuleInstallRemoteCall(ModuleInstallClient moduleInstallClient, ModuleAvailabilityRequest moduleAvailabilityRequest, int i) {
        this.callType = i;
        this.request = moduleAvailabilityRequest;
    }

    @Override
    public final void r(Object obj, Object obj2) {
        int i = this.callType;
        a_2 serviceClient = (ModuleInstallServiceClient) obj;
        w4.f_2 taskSource = (w4.f_2) obj2;
        switch (i) {
            case 0:
                ModuleInstallCallbacksStub moduleInstallCallbacksStub = new ModuleInstallCallbacksStub(taskSource, 0);
                ModuleInstallServiceProxy proxy = (ModuleInstallServiceProxy) serviceClient.d();
                Parcel obtain = Parcel.obtain();
                // The interface token must come first so the receiving side can check the
                // interface before reading the stub and the request.
                obtain.writeInterfaceToken(proxy.g);
                c_2.d(obtain, moduleInstallCallbacksStub);
                c_2.c(obtain, this.request);
                proxy.A(obtain, 1);
                return;
            default:
                ModuleInstallCallbacksStub moduleInstallCallbacksStub2 = new ModuleInstallCallbacksStub(taskSource, 1);
                ModuleInstallServiceProxy proxy2 = (ModuleInstallServiceProxy) serviceClient.d();
                ModuleAvailabilityRequest moduleAvailabilityRequest = this.request;
                Parcel obtain2 = Parcel.obtain();
                obtain2.writeInterfaceToken(proxy2.g);
                c_2.d(obtain2, moduleInstallCallbacksStub2);
                c_2.c(obtain2, moduleAvailabilityRequest);
                // The null binder after the request is part of code 2's argument layout.
                obtain2.writeStrongBinder(null);
                proxy2.A(obtain2, 2);
                return;
        }
    }
}
