/*
 * Composable content with two variants. Variant 0 draws a button whose action goes through the
 * activity launcher. Variant 1 renders the given host state through N0_2.a.
 */
package app.scanner;

import app.actions.ActivityAction;
import app.shared.SharedComposableSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import r0.B1_2;
import r0.N0_2;
import r0.b0_2;

public final class ScannerScreenContent implements Function2 {
    public final int variant;
    public final Object target;

    public ScannerScreenContent(e.f_2 launcher) {
        this.variant = 0;
        this.target = launcher;
    }

    public ScannerScreenContent(b0_2 hostState) {
        this.variant = 1;
        C0.d_2 content = SharedComposableSingletons.defaultContent;
        this.target = hostState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Object captured = this.target;
        switch (this.variant) {
            case 0: {
                u0.o_2 composer = (u0.o_2) obj;
                // When the low two bits of the flags equal 2 and composer.y() is true, only
                // composer.M() is called and no button is emitted.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
                    composer.M();
                } else {
                    composer.R(1724419690);
                    e.f_2 launcher = (e.f_2) captured;
                    // The ActivityAction is rebuilt only when composer.h reports that the launcher
                    // changed, or when nothing was remembered yet; it is then stored with b0.
                    // Otherwise the remembered action is reused.
                    boolean changed = composer.h(launcher);
                    Object rememberedValue = composer.H();
                    if (changed || rememberedValue == u0.l_2.a) {
                        rememberedValue = new ActivityAction(6, launcher);
                        composer.b0(rememberedValue);
                    }
                    Function0 action = (Function0) rememberedValue;
                    composer.p(false);
                    // Passes the remembered action and the permission button icon. The trailing
                    // ints are forwarded to B1_2.k unchanged.
                    B1_2.k(action, null, false, null, null, null, null, null, null, ScannerComposableSingletons.permissionButtonIcon, composer, 805306368, 510);
                }
                return unit;
            }
            default: {
                u0.o_2 composer2 = (u0.o_2) obj;
                // Uses the same skip test as variant 0.
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.y()) {
                    composer2.M();
                } else {
                    C0.d_2 content = SharedComposableSingletons.defaultContent;
                    N0_2.a((b0_2) captured, null, null, composer2, 0);
                }
                return unit;
            }
        }
    }
}
