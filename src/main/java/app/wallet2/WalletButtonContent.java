/*
 * Emits the inner content of two buttons, picked by mode, and both read the shared expanded holder
 * on each call. Mode 0 draws z1_2.a in the theme's icon color while expanded is true and the text
 * "Connect wallet" otherwise. Any other mode draws a label that switches between two texts.
 */
package app.wallet2;

import app.download.Theme;

import c0.X_2;

import r0.l3_2;
import r0.z1_2;

import u0.U_2;

public final class WalletButtonContent implements U5.f_2 {
    /**
     * Mode 0 fills a Button scope; any other value fills a TextButton scope.
     */
    public final int mode;
    public final Theme theme;
    public final U_2 expanded;

    public WalletButtonContent(Theme theme, U_2 expanded, int mode) {
        this.mode = mode;
        this.theme = theme;
        this.expanded = expanded;
    }

    @Override
    public final Object d(Object scopeArg, Object composerArg, Object changedArg) {
        switch (mode) {
            case 0: {
                X_2 scope = (X_2) scopeArg;
                u0.o_2 composer = (u0.o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                V5.j.f("$this$Button", scope);
                // When changed masked with 17 equals 16 and composer.y() returns true, only
                // composer.M() runs and nothing is drawn.
                if ((changed & 17) == 16 && composer.y()) {
                    composer.M();
                } else if ((Boolean) this.expanded.getValue()) {
                    // Each branch is wrapped in composer.R with its own key and closed with
                    // composer.p(false).
                    composer.R(-1176537059);
                    z1_2.a(androidx.compose.foundation.layout.c_2.j(G0.n_2.a, 16), this.theme.iconColor, 2, 0L, 0, composer, 390, 24);
                    composer.p(false);
                } else {
                    composer.R(1486073949);
                    l3_2.b("Connect wallet", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    composer.p(false);
                }

                return G5.z_2.a;
            }
            default: {
                X_2 scope = (X_2) scopeArg;
                u0.o_2 composer = (u0.o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                V5.j.f("$this$TextButton", scope);
                if ((changed & 17) == 16 && composer.y()) {
                    composer.M();
                    return G5.z_2.a;
                }
                // For example, expanded true gives "Hide advanced", and false gives "Advanced:
                // relays & profile".
                String text = ((Boolean) expanded.getValue()).booleanValue() ? "Hide advanced" : "Advanced: relays & profile";
                l3_2.b(text, null, theme.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                return G5.z_2.a;
            }
        }
    }
}
