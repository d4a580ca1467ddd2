/*
 * Provides the small content pieces of the wallet screen, chosen by kind. Each one draws with the
 * supplied composer and colors from the given Theme. Kind 0 lays out an icon, a width-8 spacer and
 * the text "Nostr". Kind 1 shows the "Filled.QrCodeScanner" vector, which is built once and cached
 * in J_2.a. Kind 3 shows a copy icon, and kinds 2 and any other value show the word "sats" in
 * theme.satsColor. Each case first checks the int argument: when its low two bits equal 2 and
 * composer.y() is true, it calls composer.M() and returns without drawing.
 */
package app.wallet2;

import B.t0_2;

import G0.a_2;
import G0.b_2;
import G0.q_2;

import G5.z_2;

import N0.S_2;

import T0.H_2;
import T0.f_2;

import app.download.Theme;

import c0.V_2;
import c0.W_2;
import c0.e_2;
import c0.m_2;

import f1.i_2;
import f1.j;

import r0.L0_2;
import r0.l3_2;

import app.ui.player.J_2;

import t1.k_2;

import u0.d_2;
import u0.e0_2;
import u0.o_2;

public final class WalletScreenLambda implements U5.e_2 {
    public final int kind;
    /**
     * Supplies iconTint for the icons and satsColor for the "sats" labels.
     */
    public final Theme state;

    public WalletScreenLambda(Theme state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        z_2 unit = z_2.a;
        final Theme theme = this.state;
        switch (this.kind) {
            case 0:
                o_2 composer = (o_2) obj;
                // The bit test masks the low two bits. A flag of 6 gives 6 & 3 = 2, so the draw is
                // skipped when composer.y() is true, while a flag of 7 gives 3 and always draws.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
                    composer.M();
                    return unit;
                }
                G0.h_2 alignment = b_2.Z;
                G0.n_2 modifier = G0.n_2.a;
                W_2 measurePolicy = V_2.a(m_2.a, alignment, composer, 48);
                int i = composer.P;
                e0_2 localMap = composer.m();
                q_2 materialized = a_2.d(modifier, composer);
                j.J.getClass();
                f1.n_2 factory = i_2.b;
                composer.V();
                // composer.O picks whether the node is built from factory with l() or handled with
                // e0(). The d_2.S calls that follow run in both cases.
                if (composer.O) {
                    composer.l(factory);
                } else {
                    composer.e0();
                }
                d_2.S(i_2.e, measurePolicy, composer);
                d_2.S(i_2.d, localMap, composer);
                f1.h_2 setHash = i_2.f;
                // A.m_2.q runs when composer.O is set or composer.H() differs from the boxed value
                // of composer.P read earlier. For example, a stored 5 against a current 7 triggers
                // it.
                if (composer.O || !V5.j.a(composer.H(), Integer.valueOf(i))) {
                    A.m_2.q(i, composer, i, setHash);
                }
                d_2.S(i_2.c, materialized, composer);
                L0_2.a(s4.q_2.a(), null, null, theme.iconTint, composer, 48, 4);
                // The spacer width, 8, comes from c_2.n applied to the plain modifier.
                e_2.a(androidx.compose.foundation.layout.c_2.n(modifier, 8), composer);
                l3_2.b("Nostr", null, 0L, 0L, null, k_2.U, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038);
                // composer.p(true) closes the group opened by composer.V() above. Drawing between
                // those two calls is what puts the icon, spacer and text inside one row.
                composer.p(true);
                return unit;
            case 1:
                o_2 composer2 = (o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.y()) {
                    composer2.M();
                    return unit;
                }
                // J_2.a is a static cache, so the vector is built on the first draw only. Every
                // later draw and recomposition reuses the same object.
                f_2 imageVector = J_2.a;
                if (imageVector == null) {
                    // The vector has a 24 by 24 size and viewport. Every coordinate passed to
                    // pathBuilder below stays between 2 and 22, leaving a 2-unit margin.
                    T0.e_2 imageVectorBuilder = new T0.e_2("Filled.QrCodeScanner", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = H_2.a;
                    S_2 solidColor = new S_2(N0.t_2.b);
                    t0_2 pathBuilder = new t0_2(1);
                    // Each group of calls starts at an s(x, y) point and ends with h(). The groups
                    // are all added to one path and filled with a single solid color.
                    pathBuilder.s(9.5f, 6.5f);
                    pathBuilder.y(3.0f);
                    pathBuilder.p(-3.0f);
                    pathBuilder.y(-3.0f);
                    pathBuilder.o(9.5f);
                    pathBuilder.s(11.0f, 5.0f);
                    pathBuilder.o(5.0f);
                    pathBuilder.y(6.0f);
                    pathBuilder.p(6.0f);
                    pathBuilder.x(5.0f);
                    pathBuilder.q(11.0f, 5.0f);
                    pathBuilder.h();
                    pathBuilder.s(9.5f, 14.5f);
                    pathBuilder.y(3.0f);
                    pathBuilder.p(-3.0f);
                    pathBuilder.y(-3.0f);
                    pathBuilder.o(9.5f);
                    pathBuilder.s(11.0f, 13.0f);
                    pathBuilder.o(5.0f);
                    pathBuilder.y(6.0f);
                    pathBuilder.p(6.0f);
                    pathBuilder.x(13.0f);
                    pathBuilder.q(11.0f, 13.0f);
                    pathBuilder.h();
                    pathBuilder.s(17.5f, 6.5f);
                    pathBuilder.y(3.0f);
                    pathBuilder.p(-3.0f);
                    pathBuilder.y(-3.0f);
                    pathBuilder.o(17.5f);
                    pathBuilder.s(19.0f, 5.0f);
                    pathBuilder.p(-6.0f);
                    pathBuilder.y(6.0f);
                    pathBuilder.p(6.0f);
                    pathBuilder.x(5.0f);
                    pathBuilder.q(19.0f, 5.0f);
                    pathBuilder.h();
                    pathBuilder.s(13.0f, 13.0f);
                    pathBuilder.p(1.5f);
                    pathBuilder.y(1.5f);
                    pathBuilder.o(13.0f);
                    pathBuilder.x(13.0f);
                    pathBuilder.h();
                    pathBuilder.s(14.5f, 14.5f);
                    pathBuilder.o(16.0f);
                    pathBuilder.x(16.0f);
                    pathBuilder.p(-1.5f);
                    pathBuilder.x(14.5f);
                    pathBuilder.h();
                    pathBuilder.s(16.0f, 13.0f);
                    pathBuilder.p(1.5f);
                    pathBuilder.y(1.5f);
                    pathBuilder.o(16.0f);
                    pathBuilder.x(13.0f);
                    pathBuilder.h();
                    pathBuilder.s(13.0f, 16.0f);
                    pathBuilder.p(1.5f);
                    pathBuilder.y(1.5f);
                    pathBuilder.o(13.0f);
                    pathBuilder.x(16.0f);
                    pathBuilder.h();
                    pathBuilder.s(14.5f, 17.5f);
                    pathBuilder.o(16.0f);
                    pathBuilder.x(19.0f);
                    pathBuilder.p(-1.5f);
                    pathBuilder.x(17.5f);
                    pathBuilder.h();
                    pathBuilder.s(16.0f, 16.0f);
                    pathBuilder.p(1.5f);
                    pathBuilder.y(1.5f);
                    pathBuilder.o(16.0f);
                    pathBuilder.x(16.0f);
                    pathBuilder.h();
                    pathBuilder.s(17.5f, 14.5f);
                    pathBuilder.o(19.0f);
                    pathBuilder.x(16.0f);
                    pathBuilder.p(-1.5f);
                    pathBuilder.x(14.5f);
                    pathBuilder.h();
                    pathBuilder.s(17.5f, 17.5f);
                    pathBuilder.o(19.0f);
                    pathBuilder.x(19.0f);
                    pathBuilder.p(-1.5f);
                    pathBuilder.x(17.5f);
                    pathBuilder.h();
                    pathBuilder.s(22.0f, 7.0f);
                    pathBuilder.p(-2.0f);
                    pathBuilder.x(4.0f);
                    pathBuilder.p(-3.0f);
                    pathBuilder.x(2.0f);
                    pathBuilder.p(5.0f);
                    pathBuilder.x(7.0f);
                    pathBuilder.h();
                    pathBuilder.s(22.0f, 22.0f);
                    pathBuilder.y(-5.0f);
                    pathBuilder.p(-2.0f);
                    pathBuilder.y(3.0f);
                    pathBuilder.p(-3.0f);
                    pathBuilder.y(2.0f);
                    pathBuilder.o(22.0f);
                    pathBuilder.h();
                    pathBuilder.s(2.0f, 22.0f);
                    pathBuilder.p(5.0f);
                    pathBuilder.y(-2.0f);
                    pathBuilder.o(4.0f);
                    pathBuilder.y(-3.0f);
                    pathBuilder.o(2.0f);
                    pathBuilder.x(22.0f);
                    pathBuilder.h();
                    pathBuilder.s(2.0f, 2.0f);
                    pathBuilder.y(5.0f);
                    pathBuilder.p(2.0f);
                    pathBuilder.x(4.0f);
                    pathBuilder.p(3.0f);
                    pathBuilder.x(2.0f);
                    pathBuilder.o(2.0f);
                    pathBuilder.h();
                    // All of the path data in pathBuilder.Q is added in one call, filled by the
                    // N0.t_2.b solid color. The tint passed to L0_2.a later sets the color shown.
                    T0.e_2.a(imageVectorBuilder, pathBuilder.Q, solidColor);
                    imageVector = imageVectorBuilder.b();
                    J_2.a = imageVector;
                }
                // The cached vector is drawn with the "Scan wallet QR code" string and
                // theme.iconTint.
                L0_2.a(imageVector, "Scan wallet QR code", null, theme.iconTint, composer2, 48, 4);
                return unit;
            case 2:
                o_2 composer3 = (o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.y()) {
                    composer3.M();
                    return unit;
                }
                // Text arguments 6 and 131066 differ from the "Nostr" label's. Here the color
                // argument is set to theme.satsColor, and no style is passed.
                l3_2.b("sats", null, theme.satsColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131066);
                return unit;
            case 3:
                o_2 composer4 = (o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.y()) {
                    composer4.M();
                    return unit;
                }
                // Uses the s4.u_2 icon with the "Copy Lightning address" string and
                // theme.iconTint.
                L0_2.a(s4.u_2.a(), "Copy Lightning address", null, theme.iconTint, composer4, 48, 4);
                return unit;
            default:
                o_2 composer5 = (o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.y()) {
                    composer5.M();
                    return unit;
                }
                // Matches kind 2 exactly, so any kind other than 0, 1 and 3 also shows "sats".
                l3_2.b("sats", null, theme.satsColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131066);
                return unit;
        }
    }
}
