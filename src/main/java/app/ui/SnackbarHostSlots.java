/*
 * Draws the snackbar host for the shared host state; every index takes the same path, so the index
 * only chooses among identical cases.
 */
package app.ui;

import r0.B1_2;
import r0.t2_2;

/** Snackbar host content; every index shows the same host. */
public final class SnackbarHostSlots implements U5.e_2 {

    public final int index;
    /**
     * The same host state is passed to B1_2.j in every case.
     */
    public final t2_2 hostState;

    public SnackbarHostSlots(t2_2 hostState, int index) {
        this.index = index;
        this.hostState = hostState;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        // Cases 0 to 3 and default are identical, so any int index, including a negative one,
        // gives the same result.
        switch (this.index) {
            case 0:
                u0.o_2 composer = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
                    composer.M();
                } else {
                    B1_2.j(this.hostState, null, null, composer, 6);
                }
                return G5.z_2.a;
            case 1:
                u0.o_2 composer2 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.y()) {
                    composer2.M();
                } else {
                    B1_2.j(this.hostState, null, null, composer2, 6);
                }
                return G5.z_2.a;
            case 2:
                u0.o_2 composer3 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.y()) {
                    composer3.M();
                } else {
                    B1_2.j(this.hostState, null, null, composer3, 6);
                }
                return G5.z_2.a;
            case 3:
                u0.o_2 composer4 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.y()) {
                    composer4.M();
                } else {
                    B1_2.j(this.hostState, null, null, composer4, 6);
                }
                return G5.z_2.a;
            default:
                u0.o_2 composer5 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.y()) {
                    composer5.M();
                } else {
                    B1_2.j(this.hostState, null, null, composer5, 6);
                }
                return G5.z_2.a;
        }
    }
}
