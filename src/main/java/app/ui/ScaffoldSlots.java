/*
 * Supplies the top bar, a save button and the bottom bar of the screen scaffolds, with index
 * choosing which of the three g draws. Four untyped fields plus a function field carry the inputs,
 * and each case casts them to the types it needs. Case 0 nests PlaylistScreenSlots and
 * TopBarSlots, so those classes read the same state holders.
 */
package app.ui;

import app.download.Theme;
import app.download.ThemeProvider;
import app.library.BottomBarIcons;
import app.nostr.feed.WavlakeStationSettings;
import app.wallet2.NavigationIconSlot;

import r0.B1_2;
import r0.r3_2;

/** Top bar, save button and bottom bar contents of the screen scaffolds, chosen by index. */
public final class ScaffoldSlots implements U5.e_2 {

    public final int index;
    /**
     * Holds an action in cases 0 and default and a value-change callback in case 1.
     */
    public final G5.e_2 function;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The caller must fill the fields with the types the chosen index casts them to; for the
     * default index all five must be U5.a_2 actions.
     */
    public ScaffoldSlots(G5.e_2 function, Object first, Object second, Object third, Object fourth, int index) {
        this.index = index;
        this.function = function;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes index 0 and stores its arguments out of order: title state in second, first action in
     * function, view model in fourth, second action in first, action state in third, matching the
     * casts case 0 makes.
     */
    public ScaffoldSlots(u0.U_2 titleState, U5.a_2 firstAction, SearchViewModel viewModel, U5.a_2 secondAction, u0.U_2 actionState) {
        this.index = 0;
        this.second = titleState;
        this.function = firstAction;
        this.fourth = viewModel;
        this.first = secondAction;
        this.third = actionState;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                u0.o_2 composer = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
                    composer.M();
                } else {
                    C0.d_2 title = C0.i_2.b(158960121, new PlaylistScreenSlots((u0.U_2) this.second, 0), composer);
                    U5.a_2 action = (U5.a_2) this.function;
                    U5.a_2 action2 = (U5.a_2) this.first;
                    C0.d_2 navigationIcon = C0.i_2.b(-1248765829, new NavigationIconSlot(action, (u0.U_2) this.second, (SearchViewModel) this.fourth, action2), composer);
                    // Passing second as the TopBarSlots first state means its settings button
                    // appears only while the title state is null, that is, while the title reads
                    // "Discover".
                    C0.d_2 actions = C0.i_2.b(903413092, new TopBarSlots((u0.U_2) this.second, (u0.U_2) this.third, 0), composer);
                    float barHeight = r3_2.a;
                    r0.v_2.d(title, null, navigationIcon, actions, 0.0f, null, r3_2.a(N0.t_2.f, composer), composer, 3462);
                }
                return G5.z_2.a;
            case 1:
                u0.o_2 composer2 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.y()) {
                    composer2.M();
                } else {
                    composer2.R(-1449895244);
                    // Both f results are ORed with a non-short-circuit | so each one is evaluated.
                    boolean changed = composer2.f((U5.c_2) this.function) | composer2.f((WavlakeStationSettings) this.first);
                    Object remembered = composer2.H();
                    if (changed || remembered == u0.l_2.a) {
                        // The save action is rebuilt when either the callback or the settings
                        // object changes, and it also receives the three remaining state holders.
                        remembered = new SettingsUpdateAction((U5.c_2) this.function, (WavlakeStationSettings) this.first, (u0.U_2) this.second, (u0.U_2) this.third, (u0.U_2) this.fourth, 0);
                        composer2.b0(remembered);
                    }
                    U5.a_2 saveAction = (U5.a_2) remembered;
                    composer2.p(false);
                    B1_2.k(saveAction, null, false, null, null, null, null, null, null, ComposableSingletons.saveButtonLambda, composer2, 805306368, 510);
                }
                return G5.z_2.a;
            default:
                u0.o_2 composer3 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.y()) {
                    composer3.M();
                } else {
                    long containerColor = N0.t_2.b(((Theme) composer3.k(ThemeProvider.localColors)).surface, 0.94f);
                    // The bottom bar's container colour is N0.t_2.b applied to surface and 0.94,
                    // and BottomBarIcons receives all five actions in field order.
                    r0.v_2.a(null, containerColor, ((r0.b0_2) composer3.k(r0.d0_2.a)).q, 0.0f, null, null, C0.i_2.b(24761994, new BottomBarIcons((U5.a_2) this.function, (U5.a_2) this.first, (U5.a_2) this.second, (U5.a_2) this.third, (U5.a_2) this.fourth), composer3), composer3, 1572864);
                }
                return G5.z_2.a;
        }
    }
}
