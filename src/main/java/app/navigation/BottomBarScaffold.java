/*
 * Renders the bottom area of a screen as one layout node that holds the player bar and then a
 * navigation bar. The bar's content is a NavigationBarContent built from the same pager state,
 * scope and animate flag. All rendering happens in g, which takes the composer; the fields are
 * only passed through to that child content.
 */
package app.navigation;

import G0.n_2;
import G0.q_2;

import G5.z_2;

import app.callback.TextJoiner;
import app.download.Theme;
import app.download.ThemeProvider;
import app.ui.player.PlayerBarKt;

import c0.v_2;
import c0.x;

import r0.f1_2;

import u0.e0_2;
import u0.o_2;

public final class BottomBarScaffold implements U5.e_2 {
    public final U5.a_2 playerBarAction;
    public final f0.e_2 pagerState;
    public final l6.c_2 scope;
    public final boolean animate;

    public BottomBarScaffold(U5.a_2 action, f0.e_2 pagerState, l6.c_2 scope, boolean z) {
        this.playerBarAction = action;
        this.pagerState = pagerState;
        this.scope = scope;
        this.animate = z;
    }

    @Override // U5.e_2
    public final Object g(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        // With obj2 = 2, (2 & 3) == 2, so when y() also holds only M() is called and nothing below
        // is emitted; obj2 = 3 gives 3 and always takes the rendering branch.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
            composer.M();
        } else {
            n_2 modifier = n_2.a;
            x measurePolicy = v_2.a(c0.m_2.c, G0.b_2.b0, composer, 0);
            int compositeKeyHash = composer.P;
            e0_2 localMap = composer.m();
            q_2 materializedModifier = G0.a_2.d(modifier, composer);
            f1.j.J.getClass();
            f1.n_2 nodeFactory = f1.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            u0.d_2.S(f1.i_2.e, measurePolicy, composer);
            u0.d_2.S(f1.i_2.d, localMap, composer);
            f1.h_2 setCompositeKeyHash = f1.i_2.f;
            // The key hash goes to TextJoiner.q only when O is set or the value read back by H()
            // differs from it.
            if (composer.O || !V5.j.a(composer.H(), Integer.valueOf(compositeKeyHash))) {
                TextJoiner.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            u0.d_2.S(f1.i_2.c, materializedModifier, composer);
            // PlayerBar is emitted before the navigation bar, so it comes first inside this node.
            PlayerBarKt.PlayerBar(this.playerBarAction, null, composer, 0);
            // The bar colour is the theme background passed through t_2.b with 0.94f.
            long containerColor = N0.t_2.b(((Theme) composer.k(ThemeProvider.localColors)).background, 0.94f);
            f1_2.a(null, containerColor, 0L, 0.0f, null, C0.i_2.b(-1336733236, new NavigationBarContent(this.pagerState, this.scope, this.animate), composer), composer, 196608);
            composer.p(true);
        }
        return z_2.a;
    }
}
