/*
 * Supplies the action buttons in the top app bar, with index 0 for the settings entry point and
 * any other value for the playlist screen's sort and new-playlist buttons. Each button's click
 * action is created once through the composer's H()/b0 pair and bound to one of the two state
 * holders.
 */
package app.ui;

import app.playlist.ui2.PlaylistComposables;
import app.playlist.ui2.StateToggleAction;
import app.wallet2.StateSetter;

import r0.B1_2;

/** Action buttons shown in the top app bar, chosen by index. */
public final class TopBarSlots implements U5.f_2 {

    public final int index;
    public final u0.U_2 firstState;
    public final u0.U_2 secondState;

    public TopBarSlots(u0.U_2 firstState, u0.U_2 secondState, int index) {
        this.index = index;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0:
                c0.X_2 textButtonScope = (c0.X_2) obj;
                u0.o_2 composer = (u0.o_2) obj2;
                int changed = ((Number) obj3).intValue();
                V5.j.f("$this$TopAppBar", textButtonScope);
                // This skip check masks with 17 and compares with 16, unlike the 3 and 2 used by
                // the two-argument slot classes.
                if ((changed & 17) == 16 && composer.y()) {
                    composer.M();
                } else if (((String) this.firstState.getValue()) == null) {
                    composer.R(730817258);
                    Object remembered = composer.H();
                    if (remembered == u0.l_2.a) {
                        // Its click is a StateSetter with code 9 on the second state.
                        remembered = new StateSetter(this.secondState, 9);
                        composer.b0(remembered);
                    }
                    U5.a_2 action = (U5.a_2) remembered;
                    composer.p(false);
                    B1_2.h(action, null, false, null, null, ComposableSingletons.settingsIconLambda, composer, 196614, 30);
                }
                return G5.z_2.a;
            default:
                c0.X_2 textButtonScope2 = (c0.X_2) obj;
                u0.o_2 composer2 = (u0.o_2) obj2;
                int changed2 = ((Number) obj3).intValue();
                V5.j.f("$this$TopAppBar", textButtonScope2);
                if ((changed2 & 17) == 16 && composer2.y()) {
                    composer2.M();
                } else {
                    // Two separate R groups are opened and each closed by its own p(false),
                    // keeping the sort action and the new-playlist action in distinct remembered
                    // slots.
                    composer2.R(1627364819);
                    Object rememberedSort = composer2.H();
                    if (rememberedSort == u0.l_2.a) {
                        // The sort button toggles the first state with code 3, and the
                        // new-playlist button toggles the second with code 4.
                        rememberedSort = new StateToggleAction(this.firstState, 3);
                        composer2.b0(rememberedSort);
                    }
                    U5.a_2 sortAction = (U5.a_2) rememberedSort;
                    composer2.p(false);
                    B1_2.h(sortAction, null, false, null, null, PlaylistComposables.sortIcon, composer2, 196614, 30);
                    composer2.R(1627370862);
                    Object rememberedNewPlaylist = composer2.H();
                    if (rememberedNewPlaylist == u0.l_2.a) {
                        rememberedNewPlaylist = new StateToggleAction(this.secondState, 4);
                        composer2.b0(rememberedNewPlaylist);
                    }
                    U5.a_2 newPlaylistAction = (U5.a_2) rememberedNewPlaylist;
                    composer2.p(false);
                    B1_2.h(newPlaylistAction, null, false, null, null, PlaylistComposables.newPlaylistIcon, composer2, 196614, 30);
                }
                return G5.z_2.a;
        }
    }
}
