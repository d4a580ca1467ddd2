/*
 * Draws a sort-direction icon for the ascending flag fixed at construction. With kind 0, it emits
 * an up or down arrow built from vector paths and cached in static fields. This arrow is described
 * as "Ascending" or "Descending" and gets the modifier from c_2.j with 16. Any other kind emits
 * the icon from s4.r_2 or s4.n_2 with no description and no modifier. Both branches start with the
 * same guard on the low two bits of the changed argument used by the library composables.
 */
package app.playlist.ui;

import B.t0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r0.L0_2;

public final class SortDirectionIcon implements Function2 {
    /**
     * 0 selects the vector arrow branch; every other value uses the factory icons.
     */
    public final int kind;
    /**
     * Fixed per instance, so switching direction requires a new SortDirectionIcon.
     */
    public final boolean ascending;

    public SortDirectionIcon(int kind, boolean ascending) {
        this.kind = kind;
        this.ascending = ascending;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        boolean ascending = this.ascending;
        switch (this.kind) {
            case 0:
                {
                    u0.o_2 composer = (u0.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        T0.f_2 icon;
                        // Each arrow is built on first use and cached in its static field
                        if (ascending) {
                            icon = s4.p_2.a;
                            if (icon == null) {
                                // The up and down arrows share the same builder arguments and fill
                                // and differ only in name and path. The first path call gets (4,
                                // 12) for the up arrow and (20, 12) for the down arrow.
                                T0.e_2 builder = new T0.e_2("Filled.ArrowUpward", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                        false, 96);
                                int fillType = T0.H_2.a;
                                N0.S_2 fill = new N0.S_2(N0.t_2.b);
                                t0_2 path = new t0_2(1);
                                path.s(4.0F, 12.0F);
                                path.r(1.41F, 1.41F);
                                path.q(11.0F, 7.83F);
                                path.x(20.0F);
                                path.p(2.0F);
                                path.x(7.83F);
                                path.r(5.58F, 5.59F);
                                path.q(20.0F, 12.0F);
                                path.r(-8.0F, -8.0F);
                                path.r(-8.0F, 8.0F);
                                path.h();
                                T0.e_2.a(builder, path.Q, fill);
                                icon = builder.b();
                                // Once stored in s4.p_2.a, the up arrow is reused by every later
                                // composition with ascending true. The down arrow is kept in
                                // s4.o_2.a the same way.
                                s4.p_2.a = icon;
                            }
                        } else {
                            icon = s4.o_2.a;
                            if (icon == null) {
                                T0.e_2 builder = new T0.e_2("Filled.ArrowDownward", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                        false, 96);
                                int fillType = T0.H_2.a;
                                N0.S_2 fill = new N0.S_2(N0.t_2.b);
                                t0_2 path = new t0_2(1);
                                path.s(20.0F, 12.0F);
                                path.r(-1.41F, -1.41F);
                                path.q(13.0F, 16.17F);
                                path.x(4.0F);
                                path.p(-2.0F);
                                path.y(12.17F);
                                path.r(-5.58F, -5.59F);
                                path.q(4.0F, 12.0F);
                                path.r(8.0F, 8.0F);
                                path.r(8.0F, -8.0F);
                                path.h();
                                T0.e_2.a(builder, path.Q, fill);
                                icon = builder.b();
                                s4.o_2.a = icon;
                            }
                        }
                        // The description follows the flag. The trailing numbers 384 and 8 differ
                        // from the 48 and 12 used in the default branch, which passes no
                        // description or modifier.
                        L0_2.a(icon, ascending ? "Ascending" : "Descending",
                                androidx.compose.foundation.layout.c_2.j(G0.n_2.a, 16), 0L, composer, 384, 8);
                    }
                    return unit;
                }
            default:
                {
                    u0.o_2 composer = (u0.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        // s4.r_2.a() is the same icon factory the playButton composable uses.
                        // s4.n_2.a() supplies the descending case.
                        L0_2.a(ascending ? s4.r_2.a() : s4.n_2.a(), null, null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
        }
    }
}
