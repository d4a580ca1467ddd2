/*
 * Coroutine body that requests the camera permission through the given launcher when the observed
 * permission state is false.
 */
package app.scanner;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import u0.U_2;

public final class CameraPermissionCheck extends M5.i_2 implements Function2 {
    public final e.f_2 launcher;
    public final U_2 hasPermission;

    public CameraPermissionCheck(e.f_2 launcher, U_2 hasPermission, Continuation continuation) {
        super(2, continuation);
        this.launcher = launcher;
        this.hasPermission = hasPermission;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // invoke builds a fresh instance bound to the supplied continuation via m, then runs that
        // instance's body q directly with Unit.
        CameraPermissionCheck task = (CameraPermissionCheck) m((Continuation) obj2, scope);
        Unit unit = Unit.INSTANCE;
        task.q(unit);
        return unit;
    }

    @Override
    public final Continuation m(Continuation continuation, Object obj) {
        return new CameraPermissionCheck(this.launcher, this.hasPermission, continuation);
    }

    @Override
    public final Object q(Object obj) {
        // Rethrows if the resumed value carries a failure, before the permission state is read.
        ResultKt.throwOnFailure(obj);
        // Ask for the camera permission only when it has not been granted yet.
        if (!((Boolean) this.hasPermission.getValue()).booleanValue()) {
            this.launcher.a("android.permission.CAMERA");
        }
        return Unit.INSTANCE;
    }
}
