/*
 * Passes its binder, descriptor and int straight to o4.a_2 without adding behavior.
 */
package moduleinstall;

import android.os.IBinder;

public final class ModuleInstallServiceProxy extends o4.a_2 {
    public ModuleInstallServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
