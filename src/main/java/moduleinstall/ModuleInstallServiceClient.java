/*
 * Describes how to bind to the module install service. a turns the service IBinder into a
 * ModuleInstallServiceProxy, and the other overrides return the interface descriptor, an action
 * string, a feature array, a flag and an integer.
 */
package moduleinstall;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import b4.c_2;

import com.google.android.gms.common.internal.a_2;

import o4.d_2;

import s.V_2;

public final class ModuleInstallServiceClient extends a_2 {
    public ModuleInstallServiceClient(Context context, Looper looper, int i, V_2 clientSettings, c4.g_2 connectionCallbacks, c4.h_2 connectionFailedListener) {
        super(context, looper, i, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    @Override // com.google.android.gms.common.internal.a_2
    public final IInterface a(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface returns a local object only when the service lives in this process;
        // that object is reused if it is already a ModuleInstallServiceProxy, and otherwise a new
        // proxy wraps the binder.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
        if (queryLocalInterface instanceof ModuleInstallServiceProxy) {
            return (ModuleInstallServiceProxy) queryLocalInterface;
        }
        return new ModuleInstallServiceProxy(iBinder, "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService", 0);
    }

    @Override // com.google.android.gms.common.internal.a_2
    public final c_2[] b() {
        return d_2.d;
    }

    @Override // com.google.android.gms.common.internal.a_2
    public final String e() {
        // This must stay identical to the descriptor passed to the proxy in a() and to the one
        // queried there.
        return "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService";
    }

    @Override // com.google.android.gms.common.internal.a_2
    public final String f() {
        return "com.google.android.gms.chimera.container.moduleinstall.ModuleInstallService.START";
    }

    @Override // com.google.android.gms.common.internal.a_2
    public final boolean g() {
        return true;
    }

    @Override // com.google.android.gms.common.internal.a_2
    public final int k() {
        return 17895000;
    }
}
