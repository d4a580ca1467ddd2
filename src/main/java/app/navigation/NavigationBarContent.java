/*
 * Fills the navigation bar row with five tabs, Stations, Discover, Library, Streams and Playlists,
 * at pager indices 0 to 4. A tab is shown as selected when the pager's current page j() equals its
 * index. Clicking a tab runs a cached PagerScrollAction, which moves the pager to that index
 * through the shared scope and passes along the animate flag.
 */
package app.navigation;

import G5.z_2;

import N0.t_2;

import c0.X_2;

import java.util.Iterator;
import java.util.List;

import app.ui.TrackLabelText;
import app.ui.player.LibraryIcon;
import app.ui.player.LibraryUiState;
import app.ui.player.StreamsIcon;
import app.ui.player.TrackListResult;
import app.wallet2.WalletScreenContent;

import r0.B1_2;
import r0.b0_2;
import r0.d0_2;
import r0.f1_2;

import app.coroutines.V7;

import u0.M0_2;
import u0.O_2;
import u0.o_2;

public final class NavigationBarContent implements U5.f_2 {
    public final f0.e_2 pagerState;
    public final l6.c_2 scope;
    public final boolean animate;

    public NavigationBarContent(f0.e_2 pagerState, l6.c_2 scope, boolean z) {
        this.pagerState = pagerState;
        this.scope = scope;
        this.animate = z;
    }

    @Override // U5.f_2
    public final Object d(Object obj, Object obj2, Object obj3) {
        X_2 rowScope = (X_2) obj;
        o_2 composer = (o_2) obj2;
        int changed = ((Number) obj3).intValue();
        V5.j.f("$this$NavigationBar", rowScope);
        // When bits 1 and 2 of changed are both clear, dirty gets 4 if f(rowScope) is true and 2
        // otherwise; for changed = 0 and a true check, dirty = 4.
        int dirty = (changed & 6) == 0 ? changed | (composer.f(rowScope) ? 4 : 2) : changed;
        // Only a dirty value whose bits under 0x13 equal 18, such as 18 itself, can skip; dirty =
        // 4 masks to 0 and always builds the tabs.
        if ((dirty & 0x13) == 18 && composer.y()) {
            composer.M();
        } else {
            List<G5.o_2> tabs = (List<G5.o_2>) H5.o_2.f(new G5.o_2[]{new G5.o_2("Stations", LibraryUiState.getIcon(), 0), new G5.o_2("Discover", TrackListResult.getIcon(), 1), new G5.o_2("Library", LibraryIcon.getIcon(), 2), new G5.o_2("Streams", StreamsIcon.getIcon(), 3), new G5.o_2("Playlists", V7.a(), 4)});
            f0.e_2 pagerState = this.pagerState;
            l6.c_2 scope = this.scope;
            boolean animate = this.animate;
            Iterator it = tabs.iterator();
            while (it.hasNext()) {
                G5.o_2 tab = (G5.o_2) it.next();
                String str = (String) tab.P;
                T0.f_2 icon = (T0.f_2) tab.Q;
                int tabIndex = ((Number) tab.R).intValue();
                boolean selected = pagerState.j() == tabIndex;
                composer.R(122564877);
                // The bitwise | makes all four checks run every time. If any one reports a change,
                // or the slot is empty, this tab's click action is rebuilt.
                boolean changed2 = composer.f(pagerState) | composer.h(scope) | composer.g(animate) | composer.d(tabIndex);
                Object cached = composer.H();
                O_2 emptyComposerKey = u0.l_2.a;
                if (changed2 || cached == emptyComposerKey) {
                    cached = new PagerScrollAction(tabIndex, pagerState, scope, animate);
                    composer.b0(cached);
                }
                U5.a_2 action = (U5.a_2) cached;
                composer.p(false);
                // The same label string feeds both the icon content and the text label.
                C0.d_2 iconContent = C0.i_2.b(-280473484, new WalletScreenContent(icon, 4, str), composer);
                C0.d_2 labelContent = C0.i_2.b(659952273, new TrackLabelText(str, 2), composer);
                M0_2 localColorScheme = d0_2.a;
                f1_2.b(rowScope, selected, action, iconContent, null, false, labelContent, false, B1_2.n(((b0_2) composer.k(localColorScheme)).a, ((b0_2) composer.k(localColorScheme)).a, t_2.b(((b0_2) composer.k(localColorScheme)).a, 0.1f), composer), null, composer, dirty & 0xe | 0x180c00);
            }
        }
        return z_2.a;
    }
}
