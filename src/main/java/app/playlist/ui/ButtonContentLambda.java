/*
 * Supplies the content for eight label and button slots from one class. Each static instance
 * carries a fixed $id from 0 to 7, and d switches on it. Case 0 draws a String passed as the first
 * argument, while the others take a c0.X_2 receiver. Each case tests the changed flags first. It
 * then either draws through r0.l3_2.b (case 7 draws an icon first) or calls the composer's M, and
 * always returns G5.z_2.a.
 */
package app.playlist.ui;

import app.screens.ShuffleIcons;
import app.download.Theme;
import app.download.ThemeProvider;

public final class ButtonContentLambda implements U5.f_2 {
    public static final ButtonContentLambda playerContent = new ButtonContentLambda(0);
    public static final ButtonContentLambda deleteGroupOnlyLabel = new ButtonContentLambda(1);
    public static final ButtonContentLambda deleteGroupAndSongsLabel = new ButtonContentLambda(2);
    public static final ButtonContentLambda cancelLabel = new ButtonContentLambda(3);
    public static final ButtonContentLambda cancelButtonContent = new ButtonContentLambda(4);
    public static final ButtonContentLambda createAndAddLabel = new ButtonContentLambda(5);
    public static final ButtonContentLambda newPlaylistLabel = new ButtonContentLambda(6);
    public static final ButtonContentLambda shuffleButtonContent = new ButtonContentLambda(7);
    /**
     * The id is fixed per singleton; any value outside 0 to 6 reaches the shuffle branch.
     */
    public final int $id;

    public ButtonContentLambda(int id) {
        this.$id = id;
    }

    @Override
    public final Object d(Object scope, Object composerArg, Object changedArg) {
        switch (this.$id) {
            case 0:
                // The caller must supply a String here; any other type fails this cast with
                // ClassCastException.
                String text = (String) scope;
                u0.o_2 composer = (u0.o_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                V5.j.f("t", text);
                // When neither the 2 bit nor the 4 bit is set, the flags gain 4 if
                // composer.f(text) returns true and 2 otherwise; for example, changed 0 becomes 4
                // or 2.
                if ((intValue & 6) == 0) {
                    intValue |= composer.f(text) ? 4 : 2;
                }
                // Drawing is skipped only when the masked flags equal 18 and composer.y() is true.
                // Changed 16 with f false gives 18, and 18 & 19 = 18, so M() may run. Changed 16
                // with f true gives 20, and 20 & 19 = 16, so the text is drawn.
                if ((intValue & 19) != 18 || !composer.y()) {
                    o1.H_2 textStyle = ((r0.s3_2) composer.k(r0.t3_2.a)).f;
                    t1.k_2 fontWeight = t1.k_2.U;
                    // Only intValue & 0xe of the flags is forwarded, combined with 0x30000. The
                    // text uses the theme's textPrimary colour, weight t1.k_2.U and the f style of
                    // the r0.s3_2 read from the composer.
                    r0.l3_2.b(text, null, ((Theme) composer.k(ThemeProvider.localColors)).textPrimary, 0L, null, fontWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle, composer, intValue & 0xe | 0x30000, 3120, 55258);
                } else {
                    composer.M();
                }
                return G5.z_2.a;
            case 1:
                c0.X_2 textButtonScope2 = (c0.X_2) scope;
                u0.o_2 composer2 = (u0.o_2) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                V5.j.f("$this$TextButton", textButtonScope2);
                // Cases 1 to 7 use the same test with mask 17: flags of 16 with y() true skip
                // drawing and call M(), while 0 or 17 always draw.
                if ((intValue2 & 17) != 16 || !composer2.y()) {
                    r0.l3_2.b("Delete group only", null, ((Theme) composer2.k(ThemeProvider.localColors)).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131066);
                } else {
                    composer2.M();
                }
                return G5.z_2.a;
            case 2:
                c0.X_2 textButtonScope3 = (c0.X_2) scope;
                u0.o_2 composer3 = (u0.o_2) composerArg;
                int intValue3 = ((Number) changedArg).intValue();
                V5.j.f("$this$TextButton", textButtonScope3);
                if ((intValue3 & 17) != 16 || !composer3.y()) {
                    // This label takes its colour from field w of the r0.b0_2 read through
                    // r0.d0_2.a rather than from Theme.
                    r0.l3_2.b("Delete group + songs", null, ((r0.b0_2) composer3.k(r0.d0_2.a)).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131066);
                } else {
                    composer3.M();
                }
                return G5.z_2.a;
            case 3:
                c0.X_2 textButtonScope4 = (c0.X_2) scope;
                u0.o_2 composer4 = (u0.o_2) composerArg;
                int intValue4 = ((Number) changedArg).intValue();
                V5.j.f("$this$TextButton", textButtonScope4);
                if ((intValue4 & 17) != 16 || !composer4.y()) {
                    r0.l3_2.b("Cancel", null, ((Theme) composer4.k(ThemeProvider.localColors)).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131066);
                } else {
                    composer4.M();
                }
                return G5.z_2.a;
            case 4:
                c0.X_2 textButtonScope5 = (c0.X_2) scope;
                u0.o_2 composer5 = (u0.o_2) composerArg;
                int intValue5 = ((Number) changedArg).intValue();
                V5.j.f("$this$TextButton", textButtonScope5);
                if ((intValue5 & 17) != 16 || !composer5.y()) {
                    // Cases 4 to 6 pass 0L as the colour and 131070 as the last argument, where
                    // cases 1 to 3 pass a colour and 131066.
                    r0.l3_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070);
                } else {
                    composer5.M();
                }
                return G5.z_2.a;
            case 5:
                c0.X_2 textButtonScope6 = (c0.X_2) scope;
                u0.o_2 composer6 = (u0.o_2) composerArg;
                int intValue6 = ((Number) changedArg).intValue();
                V5.j.f("$this$TextButton", textButtonScope6);
                if ((intValue6 & 17) != 16 || !composer6.y()) {
                    r0.l3_2.b("Create & add", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 131070);
                } else {
                    composer6.M();
                }
                return G5.z_2.a;
            case 6:
                c0.X_2 textButtonScope7 = (c0.X_2) scope;
                u0.o_2 composer7 = (u0.o_2) composerArg;
                int intValue7 = ((Number) changedArg).intValue();
                V5.j.f("$this$TextButton", textButtonScope7);
                if ((intValue7 & 17) != 16 || !composer7.y()) {
                    r0.l3_2.b("New playlist…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 6, 0, 131070);
                } else {
                    composer7.M();
                }
                return G5.z_2.a;
            default:
                c0.X_2 textButtonScope8 = (c0.X_2) scope;
                u0.o_2 composer8 = (u0.o_2) composerArg;
                int intValue8 = ((Number) changedArg).intValue();
                V5.j.f("$this$Button", textButtonScope8);
                if ((intValue8 & 17) != 16 || !composer8.y()) {
                    // The icon built with c_2.j(modifier, 18), the c0.e_2.a call with
                    // c_2.n(modifier, 8) and the "Shuffle" text are emitted in that order, so
                    // reordering these calls reorders the button content.
                    T0.f_2 shuffleIcon = ShuffleIcons.shuffle();
                    G0.n_2 modifier = G0.n_2.a;
                    r0.L0_2.a(shuffleIcon, null, androidx.compose.foundation.layout.c_2.j(modifier, 18), 0L, composer8, 432, 8);
                    c0.e_2.a(androidx.compose.foundation.layout.c_2.n(modifier, 8), composer8);
                    r0.l3_2.b("Shuffle", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 6, 0, 131070);
                } else {
                    composer8.M();
                }
                return G5.z_2.a;
        }
    }
}
