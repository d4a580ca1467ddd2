/*
 * Supplies the body of one navigation destination, chosen by the integer given at construction: 0
 * shows the player screen, 1 a single playlist, 2 stations, 3 streams, 4 the playlists list, and
 * any other value the tabbed screen. Each call to k gets the content scope, the back-stack entry
 * and the composer. It builds the callbacks that screen needs around the shared navController and
 * reuses them between calls unless the controller reports a change. Case 1 and the default case
 * also read the entry's bundle for a playlist id, and the default case reads a tab index as well.
 */
package app.navigation;

import G5.z_2;

import android.os.BaseBundle;

import r3.D_2;

import app.ui.player.CountFooter;
import app.ui.player.PlayerComposablesKt;
import app.ui.player.PlaylistCard;
import app.ui.player.PlaylistScreens;
import app.ui.player.SongListComponents;
import app.ui.player.TabsScaffold;

import u0.O_2;
import u0.o_2;

public final class NavDestinationContent implements U5.g_2 {
    /**
     * Fixed per instance and used only as the switch key in k, so one object always renders the
     * same destination; any value outside 0 to 4 falls to the default branch.
     */
    public final int destination;
    /**
     * Captured by every callback built in k: each NavHostActions and the H5.a_2 of case 4 receive
     * this controller.
     */
    public final D_2 navController;

    /**
     * The controller comes first and the destination second, the reverse of the field order.
     */
    public NavDestinationContent(D_2 navController, int i) {
        this.destination = i;
        this.navController = navController;
    }

    @Override // U5.g_2
    public final Object k(Object obj, Object obj2, Object obj3, Object obj4) {
        // Every branch casts the four arguments itself; an argument of the wrong type throws
        // ClassCastException at the cast, before anything is emitted.
        switch (this.destination) {
            case 0:
                V.l_2 contentScope = (V.l_2) obj;
                r3.l_2 navBackStackEntry = (r3.l_2) obj2;
                o_2 composer = (o_2) obj3;
                ((Number) obj4).intValue();
                // The names given to V5.j.f differ by branch: "it" where the entry is not read,
                // "backStackEntry" where its bundle is used.
                V5.j.f("$this$composable", contentScope);
                V5.j.f("it", navBackStackEntry);
                // Every callback slot follows one pattern: h(navController) reports a change, H()
                // reads the cached slot, and a new NavHostActions is built and handed to b0 only
                // when the controller changed or the slot holds the emptyComposerKey marker;
                // otherwise the earlier object is reused. An R call and its matching p(false)
                // bracket each slot, so keep them paired when adding callbacks.
                composer.R(1630890962);
                D_2 navController = this.navController;
                boolean changed = composer.h(navController);
                Object cached = composer.H();
                O_2 emptyComposerKey = u0.l_2.a;
                if (changed || cached == emptyComposerKey) {
                    // The number is a tag that differs for each slot; tags run 1 to 17 across this
                    // method and none repeats.
                    cached = new NavHostActions(navController, 1);
                    composer.b0(cached);
                }
                U5.a_2 action = (U5.a_2) cached;
                composer.p(false);
                composer.R(1630894130);
                boolean changed2 = composer.h(navController);
                Object cached2 = composer.H();
                if (changed2 || cached2 == emptyComposerKey) {
                    cached2 = new NavHostActions(navController, 2);
                    composer.b0(cached2);
                }
                U5.a_2 action2 = (U5.a_2) cached2;
                composer.p(false);
                composer.R(1630897266);
                boolean changed3 = composer.h(navController);
                Object cached3 = composer.H();
                if (changed3 || cached3 == emptyComposerKey) {
                    cached3 = new NavHostActions(navController, 3);
                    composer.b0(cached3);
                }
                U5.a_2 action3 = (U5.a_2) cached3;
                composer.p(false);
                composer.R(1630900402);
                boolean changed4 = composer.h(navController);
                Object cached4 = composer.H();
                if (changed4 || cached4 == emptyComposerKey) {
                    cached4 = new NavHostActions(navController, 4);
                    composer.b0(cached4);
                }
                U5.a_2 action4 = (U5.a_2) cached4;
                composer.p(false);
                composer.R(1630903602);
                boolean changed5 = composer.h(navController);
                Object cached5 = composer.H();
                if (changed5 || cached5 == emptyComposerKey) {
                    cached5 = new NavHostActions(navController, 5);
                    composer.b0(cached5);
                }
                U5.a_2 action5 = (U5.a_2) cached5;
                composer.p(false);
                // All five cached callbacks go to PlayerScreen in creation order, tags 1 through
                // 5.
                PlayerComposablesKt.PlayerScreen(action, action2, action3, action4, action5, null, composer, 0);
                return z_2.a;
            case 1:
                V.l_2 contentScope2 = (V.l_2) obj;
                r3.l_2 navBackStackEntry2 = (r3.l_2) obj2;
                o_2 composer2 = (o_2) obj3;
                ((Number) obj4).intValue();
                V5.j.f("$this$composable", contentScope2);
                V5.j.f("backStackEntry", navBackStackEntry2);
                // c() may return null; then no id is read and l stays null.
                BaseBundle bundle = navBackStackEntry2.c();
                // A non-positive id means no playlist was passed
                Long l = null;
                if (bundle != null) {
                    // BaseBundle.getLong returns 0 for a missing key, so an absent id also ends as
                    // null: 42 gives 42, while 0 or -5 give null.
                    long j = bundle.getLong("playlistId");
                    if (j > 0) {
                        l = Long.valueOf(j);
                    }
                }
                composer2.R(1630929564);
                D_2 navController2 = this.navController;
                boolean changed6 = composer2.h(navController2);
                Object cached6 = composer2.H();
                O_2 emptyComposerKey2 = u0.l_2.a;
                if (changed6 || cached6 == emptyComposerKey2) {
                    cached6 = new NavHostActions(navController2, 6);
                    composer2.b0(cached6);
                }
                U5.a_2 action6 = (U5.a_2) cached6;
                composer2.p(false);
                composer2.R(1630931649);
                boolean changed7 = composer2.h(navController2);
                Object cached7 = composer2.H();
                if (changed7 || cached7 == emptyComposerKey2) {
                    cached7 = new NavHostActions(navController2, 7);
                    composer2.b0(cached7);
                }
                composer2.p(false);
                // Tags 6 and 7 go to the playlist screen together with the id, which may be null.
                PlaylistScreens.showPlaylistScreen(action6, (U5.a_2) cached7, l, null, composer2, 0);
                return z_2.a;
            case 2:
                V.l_2 contentScope3 = (V.l_2) obj;
                r3.l_2 navBackStackEntry3 = (r3.l_2) obj2;
                o_2 composer3 = (o_2) obj3;
                ((Number) obj4).intValue();
                V5.j.f("$this$composable", contentScope3);
                V5.j.f("it", navBackStackEntry3);
                composer3.R(1630950044);
                D_2 navController3 = this.navController;
                boolean changed8 = composer3.h(navController3);
                Object cached8 = composer3.H();
                O_2 emptyComposerKey3 = u0.l_2.a;
                if (changed8 || cached8 == emptyComposerKey3) {
                    cached8 = new NavHostActions(navController3, 8);
                    composer3.b0(cached8);
                }
                U5.a_2 action7 = (U5.a_2) cached8;
                composer3.p(false);
                composer3.R(1630952129);
                boolean changed9 = composer3.h(navController3);
                Object cached9 = composer3.H();
                if (changed9 || cached9 == emptyComposerKey3) {
                    cached9 = new NavHostActions(navController3, 9);
                    composer3.b0(cached9);
                }
                U5.a_2 action8 = (U5.a_2) cached9;
                composer3.p(false);
                composer3.R(1630956636);
                boolean changed10 = composer3.h(navController3);
                Object cached10 = composer3.H();
                if (changed10 || cached10 == emptyComposerKey3) {
                    cached10 = new NavHostActions(navController3, 10);
                    composer3.b0(cached10);
                }
                U5.a_2 action9 = (U5.a_2) cached10;
                composer3.p(false);
                // The stations screen gets tags 8, 9 and 10, in that order.
                SongListComponents.StationsScreen(action7, action8, action9, null, composer3, 0);
                return z_2.a;
            case 3:
                V.l_2 contentScope4 = (V.l_2) obj;
                r3.l_2 navBackStackEntry4 = (r3.l_2) obj2;
                o_2 composer4 = (o_2) obj3;
                ((Number) obj4).intValue();
                V5.j.f("$this$composable", contentScope4);
                V5.j.f("it", navBackStackEntry4);
                composer4.R(1630970972);
                D_2 navController4 = this.navController;
                boolean changed11 = composer4.h(navController4);
                Object cached11 = composer4.H();
                O_2 emptyComposerKey4 = u0.l_2.a;
                if (changed11 || cached11 == emptyComposerKey4) {
                    cached11 = new NavHostActions(navController4, 11);
                    composer4.b0(cached11);
                }
                U5.a_2 action10 = (U5.a_2) cached11;
                composer4.p(false);
                composer4.R(1630973057);
                boolean changed12 = composer4.h(navController4);
                Object cached12 = composer4.H();
                if (changed12 || cached12 == emptyComposerKey4) {
                    cached12 = new NavHostActions(navController4, 12);
                    composer4.b0(cached12);
                }
                U5.a_2 action11 = (U5.a_2) cached12;
                composer4.p(false);
                composer4.R(1630977532);
                boolean changed13 = composer4.h(navController4);
                Object cached13 = composer4.H();
                if (changed13 || cached13 == emptyComposerKey4) {
                    cached13 = new NavHostActions(navController4, 13);
                    composer4.b0(cached13);
                }
                U5.a_2 action12 = (U5.a_2) cached13;
                composer4.p(false);
                // The streams screen gets tags 11, 12 and 13, in that order.
                CountFooter.StreamsScreen(action10, action11, action12, null, composer4, 0);
                return z_2.a;
            case 4:
                V.l_2 contentScope5 = (V.l_2) obj;
                r3.l_2 navBackStackEntry5 = (r3.l_2) obj2;
                o_2 composer5 = (o_2) obj3;
                ((Number) obj4).intValue();
                V5.j.f("$this$composable", contentScope5);
                V5.j.f("it", navBackStackEntry5);
                composer5.R(1630992188);
                D_2 navController5 = this.navController;
                boolean changed14 = composer5.h(navController5);
                Object cached14 = composer5.H();
                O_2 emptyComposerKey5 = u0.l_2.a;
                if (changed14 || cached14 == emptyComposerKey5) {
                    cached14 = new NavHostActions(navController5, 14);
                    composer5.b0(cached14);
                }
                U5.a_2 action13 = (U5.a_2) cached14;
                composer5.p(false);
                composer5.R(1630994273);
                boolean changed15 = composer5.h(navController5);
                Object cached15 = composer5.H();
                if (changed15 || cached15 == emptyComposerKey5) {
                    cached15 = new NavHostActions(navController5, 15);
                    composer5.b0(cached15);
                }
                U5.a_2 action14 = (U5.a_2) cached15;
                composer5.p(false);
                composer5.R(1630998904);
                boolean changed16 = composer5.h(navController5);
                Object cached16 = composer5.H();
                if (changed16 || cached16 == emptyComposerKey5) {
                    // Unlike the other slots, this third callback is an H5.a_2 built from 7 and
                    // the controller and is used as a U5.c_2, the one-argument interface that
                    // PlaylistIdChangeHandler also implements; it is reused under the same
                    // change-or-empty rule.
                    cached16 = new H5.a_2(7, navController5);
                    composer5.b0(cached16);
                }
                composer5.p(false);
                // Tags 14 and 15 come first, followed by the one-argument callback.
                PlaylistCard.PlaylistsScreen(action13, action14, (U5.c_2) cached16, null, composer5, 0);
                return z_2.a;
            default:
                V.l_2 contentScope6 = (V.l_2) obj;
                r3.l_2 navBackStackEntry6 = (r3.l_2) obj2;
                o_2 composer6 = (o_2) obj3;
                ((Number) obj4).intValue();
                V5.j.f("$this$composable", contentScope6);
                V5.j.f("backStackEntry", navBackStackEntry6);
                BaseBundle bundle2 = navBackStackEntry6.c();
                // BaseBundle.getInt also yields 0 for a missing key, so a null bundle and a
                // missing index both open tab 0.
                int index = bundle2 != null ? bundle2.getInt("index") : 0;
                Long l2 = null;
                // The id follows the same rule as in case 1: only a positive value is kept,
                // otherwise l2 stays null.
                if (bundle2 != null) {
                    long j2 = bundle2.getLong("playlistId");
                    if (j2 > 0) {
                        l2 = Long.valueOf(j2);
                    }
                }
                composer6.R(1630872572);
                D_2 navController6 = this.navController;
                boolean changed17 = composer6.h(navController6);
                Object cached17 = composer6.H();
                O_2 emptyComposerKey6 = u0.l_2.a;
                if (changed17 || cached17 == emptyComposerKey6) {
                    cached17 = new NavHostActions(navController6, 16);
                    composer6.b0(cached17);
                }
                U5.a_2 action15 = (U5.a_2) cached17;
                composer6.p(false);
                composer6.R(1630874657);
                boolean changed18 = composer6.h(navController6);
                Object cached18 = composer6.H();
                if (changed18 || cached18 == emptyComposerKey6) {
                    cached18 = new NavHostActions(navController6, 17);
                    composer6.b0(cached18);
                }
                U5.a_2 action16 = (U5.a_2) cached18;
                composer6.p(false);
                // TabsScreen gets the index and id taken from the entry plus tags 16 and 17, with
                // flags passed as 0.
                TabsScaffold.TabsScreen(index, l2, action15, action16, composer6, 0);
                return z_2.a;
        }
    }
}
