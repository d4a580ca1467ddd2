/*
 * Composes a selection bar as a row: a close icon button wired to onSelectTabs, a text column with
 * a title and subtitle built from songCount and tabCount, a spacer, and a combine button wired to
 * onCombine. The row and the column are each opened with composer.V() and closed by
 * composer.p(true), the column first. When the change flags and composer.y() allow, the body is
 * skipped.
 */
package app.playlist.ui;

import androidx.compose.foundation.layout.FillElement;

import app.theme.AppColors;
import app.theme.AppTheme;

import r0.B1_2;
import r0.l3_2;
import r0.s3_2;
import r0.t3_2;

import u0.M0_2;
import u0.e0_2;

public final class SelectionHeader implements U5.e_2 {
    public final U5.a_2 onSelectTabs;
    public final U5.a_2 onCombine;
    public final int songCount;
    public final int tabCount;

    public SelectionHeader(U5.a_2 onSelectTabs, U5.a_2 onCombine, int songCount, int tabCount) {
        this.onSelectTabs = onSelectTabs;
        this.onCombine = onCombine;
        this.songCount = songCount;
        this.tabCount = tabCount;
    }

    @Override
    public final Object g(Object o, Object o2) {
        u0.o_2 composer = (u0.o_2) o;
        // Only when the low two flag bits equal 2 is composer.y() consulted; if it is true,
        // composer.M() runs instead of composing the row.
        if ((((Number) o2).intValue() & 3) == 2 && composer.y()) {
            composer.M();
        } else {
            G0.n_2 modifier = G0.n_2.a;
            FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
            float spacing = 8;
            G0.q_2 rowModifier = androidx.compose.foundation.layout.a_2.j(fillMaxWidth, spacing, 10);
            G0.h_2 centerVertically = G0.b_2.Z;
            c0.W_2 rowPolicy = c0.V_2.a(c0.m_2.a, centerVertically, composer, 48);
            int rowHash = composer.P;
            e0_2 rowLocals = composer.m();
            G0.q_2 rowMaterialized = G0.a_2.d(rowModifier, composer);
            f1.j.J.getClass();
            f1.n_2 nodeConstructor = f1.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.e0();
            }
            f1.h_2 setMeasurePolicy = f1.i_2.e;
            u0.d_2.S(setMeasurePolicy, rowPolicy, composer);
            f1.h_2 setLocals = f1.i_2.d;
            u0.d_2.S(setLocals, rowLocals, composer);
            f1.h_2 setCompositeHash = f1.i_2.f;
            if (composer.O || !V5.j.a(composer.H(), rowHash)) {
                A.m_2.q(rowHash, composer, rowHash, setCompositeHash);
            }
            f1.h_2 setModifier = f1.i_2.c;
            u0.d_2.S(setModifier, rowMaterialized, composer);
            c0.X_2 rowScope = c0.X_2.a;
            C0.d_2 closeIcon = ComposableSingletons$LibraryScreenKt.closeSelectionIcon;
            // The close button takes onSelectTabs as its action and closeSelectionIcon as its
            // content.
            B1_2.h(onSelectTabs, null, false, null, null, closeIcon, composer, 196608, 30);
            G0.q_2 weightedModifier = c0.X_2.a(rowScope, modifier);
            c0.x columnPolicy = c0.v_2.a(c0.m_2.c, G0.b_2.b0, composer, 0);
            int columnHash = composer.P;
            e0_2 columnLocals = composer.m();
            G0.q_2 columnMaterialized = G0.a_2.d(weightedModifier, composer);
            composer.V();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.e0();
            }
            u0.d_2.S(setMeasurePolicy, columnPolicy, composer);
            u0.d_2.S(setLocals, columnLocals, composer);
            if (composer.O || !V5.j.a(composer.H(), columnHash)) {
                A.m_2.q(columnHash, composer, columnHash, setCompositeHash);
            }
            u0.d_2.S(setModifier, columnMaterialized, composer);
            int songs = songCount;
            int tabs = tabCount;
            // tabCount is checked, not songCount, so with no tabs the prompt shows even if songs
            // exist. With 2 tabs and 12 songs the title is 12 songs.
            String title = tabs == 0 ? "Select playlists" : songs + " songs";
            M0_2 localTypography = t3_2.a;
            o1.H_2 titleStyle = ((s3_2) composer.k(localTypography)).i;
            l3_2.b(title, null, 0L, 0L, null, t1.k_2.T, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 196608,
                    3120, 55262);
            // Nested choice on tabCount: 0 gives the tap hint, 1 gives 1 list, and 3 gives 3
            // lists.
            String subtitle = tabs != 0 ? tabs != 1 ? tabs + " lists" : "1 list" : "Tap tabs above to combine them";
            o1.H_2 subtitleStyle = ((s3_2) composer.k(localTypography)).l;
            l3_2.b(subtitle, null, ((AppColors) composer.k(AppTheme.LocalColors)).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                    null, subtitleStyle, composer, 0, 3120, 55290);
            // Ends the text column here, so the spacer and the combine button that follow belong
            // to the row.
            composer.p(true);
            c0.e_2.a(androidx.compose.foundation.layout.c_2.n(modifier, spacing), composer);
            // False when songCount is 0 or below; it goes to B1_2.b as the third argument next to
            // onCombine.
            boolean hasSongs = songs > 0;
            C0.d_2 combineLabel = ComposableSingletons$LibraryScreenKt.combineButtonLabel;
            B1_2.b(onCombine, null, hasSongs, null, null, null, null, null, null, combineLabel, composer, 805306368, 506);
            // Closes the row; its column was already closed before the spacer.
            composer.p(true);
        }
        return G5.z_2.a;
    }
}
