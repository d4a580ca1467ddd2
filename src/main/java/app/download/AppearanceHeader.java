/*
 * Supplies one reusable two-argument callback that takes a composer object and an int flag and,
 * unless it takes the composer.M() path, passes the text "Appearance" with weight t1.k_2.U and
 * otherwise default arguments to l3_2.b; both paths return Unit.
 */
package app.download;

import G5.Unit;

import r0.l3_2;

public final class AppearanceHeader implements U5.Function2 {
    public static final AppearanceHeader INSTANCE = new AppearanceHeader();

    public AppearanceHeader() {
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        u0.o_2 composer = (u0.o_2) composerObj;
        // Only the low two bits are tested, e.g. flag 6 gives 6 & 3 = 2, so with composer.y() true
        // nothing is passed to l3_2.b.
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.y()) {
            composer.M();
        } else {
            l3_2.b(
                    "Appearance",
                    null,
                    0L,
                    0L,
                    null,
                    t1.k_2.U,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    196614, 0, 131038);
        }

        return Unit.INSTANCE;
    }
}
