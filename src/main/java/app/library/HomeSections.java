/*
 * Maps an integer state to one of three branches, each bracketed by composer.R with its own
 * integer and a closing composer.p(false). State 0 calls z1_2.a at size 32, state 1 passes an
 * image described as "Pause" at size 36, and any other value, for example 2 or -1, passes a "Play"
 * image at size 36. The first and fourth arguments are never read.
 */
package app.library;

import r0.L0_2;
import r0.z1_2;

public final class HomeSections implements U5.g_2 {
    public static final HomeSections INSTANCE = new HomeSections();

    @Override
    public final Object k(Object obj, Object obj2, Object obj3, Object obj4) {
        int intValue = ((Number) obj2).intValue();
        u0.o_2 composer = (u0.o_2) obj3;
        G0.n_2 companion = G0.n_2.a;
        // 0 = loading, 1 = playing, otherwise paused
        if (intValue == 0) {
            composer.R(958276307);
            z1_2.a(androidx.compose.foundation.layout.c_2.j(companion, 32), 0L, 3, 0L, 0, composer, 390, 26);
            composer.p(false);
        } else if (intValue != 1) {
            composer.R(958289884);
            L0_2.a(app.ui.player.G_2.a(), "Play", androidx.compose.foundation.layout.c_2.j(companion, 36), 0L, composer, 432, 8);
            composer.p(false);
        } else {
            composer.R(958282457);
            L0_2.a(app.ui.player.F_2.a(), "Pause", androidx.compose.foundation.layout.c_2.j(companion, 36), 0L, composer, 432, 8);
            composer.p(false);
        }
        return G5.z_2.a;
    }
}
