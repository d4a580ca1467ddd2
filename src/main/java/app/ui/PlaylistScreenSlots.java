/*
 * Supplies the composable contents for one of sixteen-plus slots of the library and playlist
 * screens, with the constructor's index picking which case g draws. Each case reads the one shared
 * state holder, casts its value to the type that case expects, and draws a title, icon, button or
 * text field from it. Click and text-change handlers are created through the composer's H()/b0
 * pair inside an R(...)/p(false) bracket. Theme colours are read from ThemeProvider.localColors on
 * every draw, so the tints follow the current Theme.
 */
package app.ui;

import androidx.compose.foundation.layout.FillElement;

import app.callback.TextJoiner;
import app.download.Theme;
import app.download.ThemeProvider;
import app.library.LibraryComposables;
import app.playlist.ui.ComposableSingletons;
import app.playlist.ui.LibraryUiState;
import app.playlist.ui2.PlaylistComposables;
import app.playlist.ui2.PlaylistSortOrder;
import app.playlist.ui2.StateToggleAction;
import app.scanner.ValueChangeHandler;
import app.stream.StreamDialogLambdas;
import app.wallet2.StateSetter;

import com.branolix.data.local.entity.PlaylistEntity;

import r0.B1_2;
import r0.Z2_2;
import r0.i1_2;
import r0.l3_2;
import r0.p1_2;

import app.ui.player.C2_2;

/** Composable slot contents for the library and playlist screens, chosen by index. */
public final class PlaylistScreenSlots implements U5.e_2 {

    /**
     * Selects the switch case in g; 0 to 15 have their own cases, and every other value, including
     * negatives, falls to the default text-field case.
     */
    public final int index;
    /**
     * Its value type must match the index: String for 0, 8, 15 and default; LibraryUiState for 1
     * to 4; Boolean for 6; PlaylistEntity for 10; PlaylistSortOrder for 11 to 14. A mismatched
     * pairing fails with ClassCastException inside g.
     */
    public final u0.U_2 state;

    public PlaylistScreenSlots(u0.U_2 state, int index) {
        this.index = index;
        this.state = state;
    }

    /**
     * obj is the composer and obj2 a Number of change flags; every case returns G5.z_2.a, and the
     * local unit used from case 9 on holds that same value.
     */
    @Override
    public final Object g(Object obj, Object obj2) {
        // Default title text; case 0 replaces it only when the state holds a non-null string.
        String str = "Discover";
        G5.z_2 unit = G5.z_2.a;
        switch (this.index) {
            case 0:
                u0.o_2 composer = (u0.o_2) obj;
                // When the flag's low two bits equal 2 and composer.y() is true, only composer.M()
                // runs and nothing in the else branch is drawn; every case in all four classes
                // opens with this check.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
                    composer.M();
                } else {
                    // For example, a null state value draws "Discover" and any non-null string,
                    // even an empty one, draws "Artist".
                    if (((String) this.state.getValue()) != null) {
                        str = "Artist";
                    }
                    l3_2.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return G5.z_2.a;
            case 1:
                u0.o_2 composer2 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.y()) {
                    composer2.M();
                } else {
                    T0.f_2 importIcon = app.ui.player.H_2.a();
                    long importTint;
                    // While an import runs the icon tint comes from N0.t_2.b applied to onSurface
                    // and 0.4; otherwise it is the theme accent.
                    if (((LibraryUiState) this.state.getValue()).isImporting) {
                        composer2.R(188983645);
                        importTint = N0.t_2.b(((Theme) composer2.k(ThemeProvider.localColors)).onSurface, 0.4f);
                    } else {
                        composer2.R(188985045);
                        importTint = ((Theme) composer2.k(ThemeProvider.localColors)).accent;
                    }
                    // Here a single p(false) after the if/else closes whichever R group was
                    // opened; each R call must meet exactly one p(false) on every path, as cases 2
                    // and 4 do inside each branch.
                    composer2.p(false);
                    r0.L0_2.a(importIcon, "Import songs", null, importTint, composer2, 48, 4);
                }
                return G5.z_2.a;
            case 2:
                u0.o_2 composer3 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.y()) {
                    composer3.M();
                } else {
                    T0.f_2 moreIcon = app.ui.player.D_2.a();
                    long moreTint;
                    // The overflow icon is drawn in accent while multi-select mode is on and in
                    // onSurface otherwise.
                    if (((LibraryUiState) this.state.getValue()).isMultiSelectMode) {
                        composer3.R(189045941);
                        moreTint = ((Theme) composer3.k(ThemeProvider.localColors)).accent;
                        composer3.p(false);
                    } else {
                        composer3.R(189048120);
                        moreTint = ((Theme) composer3.k(ThemeProvider.localColors)).onSurface;
                        composer3.p(false);
                    }
                    r0.L0_2.a(moreIcon, "More library actions", null, moreTint, composer3, 48, 4);
                }
                return G5.z_2.a;
            case 3:
                u0.o_2 composer4 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.y()) {
                    composer4.M();
                } else {
                    // The label names the action the tap would take, so it reads "Exit
                    // multi-select" only while the mode is already on.
                    l3_2.b(((LibraryUiState) this.state.getValue()).isMultiSelectMode ? "Exit multi-select" : "Select multiple folders", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                }
                return G5.z_2.a;
            case 4:
                u0.o_2 composer5 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.y()) {
                    composer5.M();
                } else {
                    // Checklist icon, built once and cached
                    T0.f_2 imageVector = s4.s_2.a;
                    // The first draw builds the vector and stores it in the static s4.s_2.a, so
                    // later draws in any instance skip the path code.
                    if (imageVector == null) {
                        // The icon is declared at 24 by 24 with the name "Filled.Checklist"; the
                        // path below holds four subpaths, each ending in h().
                        T0.e_2 builder = new T0.e_2("Filled.Checklist", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFillType = T0.H_2.a;
                        N0.S_2 solidColor = new N0.S_2(N0.t_2.b);
                        B.t0_2 path = new B.t0_2(1);
                        path.s(22.0f, 7.0f);
                        path.p(-9.0f);
                        path.y(2.0f);
                        path.p(9.0f);
                        path.x(7.0f);
                        path.h();
                        path.s(22.0f, 15.0f);
                        path.p(-9.0f);
                        path.y(2.0f);
                        path.p(9.0f);
                        path.x(15.0f);
                        path.h();
                        path.s(5.54f, 11.0f);
                        path.q(2.0f, 7.46f);
                        path.r(1.41f, -1.41f);
                        path.r(2.12f, 2.12f);
                        path.r(4.24f, -4.24f);
                        path.r(1.41f, 1.41f);
                        path.q(5.54f, 11.0f);
                        path.h();
                        path.s(5.54f, 19.0f);
                        path.q(2.0f, 15.46f);
                        path.r(1.41f, -1.41f);
                        path.r(2.12f, 2.12f);
                        path.r(4.24f, -4.24f);
                        path.r(1.41f, 1.41f);
                        path.q(5.54f, 19.0f);
                        path.h();
                        T0.e_2.a(builder, path.Q, solidColor);
                        imageVector = builder.b();
                        s4.s_2.a = imageVector;
                    }
                    long checklistTint;
                    // Same accent-versus-onSurface rule as case 2, keyed on isMultiSelectMode.
                    if (((LibraryUiState) this.state.getValue()).isMultiSelectMode) {
                        composer5.R(-349856012);
                        checklistTint = ((Theme) composer5.k(ThemeProvider.localColors)).accent;
                        composer5.p(false);
                    } else {
                        composer5.R(-349853449);
                        checklistTint = ((Theme) composer5.k(ThemeProvider.localColors)).onSurface;
                        composer5.p(false);
                    }
                    r0.L0_2.a(imageVector, null, null, checklistTint, composer5, 48, 4);
                }
                return G5.z_2.a;
            case 5:
                u0.o_2 composer6 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.y()) {
                    composer6.M();
                } else {
                    composer6.R(1699715336);
                    Object rememberedAction = composer6.H();
                    // A new StateSetter with code 19 is built only when H() returns the u0.l_2.a
                    // marker; any other returned object is used as the action unchanged.
                    if (rememberedAction == u0.l_2.a) {
                        rememberedAction = new StateSetter(this.state, 19);
                        composer6.b0(rememberedAction);
                    }
                    U5.a_2 action = (U5.a_2) rememberedAction;
                    composer6.p(false);
                    // Text button whose body is ComposableSingletons.contentLambda16 and whose
                    // click runs the remembered action.
                    B1_2.k(action, null, false, null, null, null, null, null, null, ComposableSingletons.contentLambda16, composer6, 805306374, 510);
                }
                return G5.z_2.a;
            case 6:
                u0.o_2 composer7 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.y()) {
                    composer7.M();
                } else {
                    // A true state value shows the F_2 icon described as "Pause" and a false one
                    // the G_2 icon described as "Play", both tinted accent and given the modifier
                    // c_2.j builds from 28.
                    r0.L0_2.a(((Boolean) this.state.getValue()).booleanValue() ? app.ui.player.F_2.a() : app.ui.player.G_2.a(), ((Boolean) this.state.getValue()).booleanValue() ? "Pause" : "Play", androidx.compose.foundation.layout.c_2.j(G0.n_2.a, 28), ((Theme) composer7.k(ThemeProvider.localColors)).accent, composer7, 384, 0);
                }
                return G5.z_2.a;
            case 7:
                u0.o_2 composer8 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.y()) {
                    composer8.M();
                } else {
                    composer8.R(1187087181);
                    Object rememberedFabAction = composer8.H();
                    if (rememberedFabAction == u0.l_2.a) {
                        // The floating button's click action is a StateSetter with code 26,
                        // created only on the marker path as in case 5.
                        rememberedFabAction = new StateSetter(this.state, 26);
                        composer8.b0(rememberedFabAction);
                    }
                    U5.a_2 fabAction = (U5.a_2) rememberedFabAction;
                    composer8.p(false);
                    // The container colour comes from N0.t_2.b applied to surface and 0.94, the
                    // same derivation the bottom bar in ScaffoldSlots uses.
                    long fabContainer = N0.t_2.b(((Theme) composer8.k(ThemeProvider.localColors)).surface, 0.94f);
                    long fabContent = ((Theme) composer8.k(ThemeProvider.localColors)).onSurface;
                    C0.d_2 fabIcon = LibraryComposables.fabIcon;
                    r0.F0_2.a(fabAction, null, null, fabContainer, fabContent, null, fabIcon, composer8, 12582918);
                }
                return G5.z_2.a;
            case 8:
                u0.o_2 composer9 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.y()) {
                    composer9.M();
                } else {
                    String nameValue = (String) this.state.getValue();
                    i1_2 textFieldDefaults = i1_2.a;
                    // Field colours pass textPrimary in the first two slots, accent in the sixth
                    // and textSecondary in the seventh, and 0L in the others; cases 15 and default
                    // build them the same way.
                    Z2_2 nameColors = i1_2.c(((Theme) composer9.k(ThemeProvider.localColors)).textPrimary, ((Theme) composer9.k(ThemeProvider.localColors)).textPrimary, 0L, 0L, 0L, ((Theme) composer9.k(ThemeProvider.localColors)).accent, ((Theme) composer9.k(ThemeProvider.localColors)).textSecondary, 0L, 0L, composer9, 2147477500);
                    composer9.R(1625999476);
                    Object rememberedNameChange = composer9.H();
                    if (rememberedNameChange == u0.l_2.a) {
                        // The change handler, a ValueChangeHandler with code 16, is created only
                        // on the marker path, so it stays tied to the state object seen at that
                        // time.
                        rememberedNameChange = new ValueChangeHandler(this.state, 16);
                        composer9.b0(rememberedNameChange);
                    }
                    U5.c_2 onNameChange = (U5.c_2) rememberedNameChange;
                    composer9.p(false);
                    // Single playlist-name field filling the width and labelled by
                    // PlaylistComposables.playlistNameLabel; the true argument is passed in the
                    // same place by the other two text-field cases.
                    p1_2.a(nameValue, onNameChange, androidx.compose.foundation.layout.c_2.a, false, false, null, PlaylistComposables.playlistNameLabel, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, nameColors, composer9, 1573296, 12582912, 0, 4063160);
                }
                return G5.z_2.a;
            case 9:
                u0.o_2 composer10 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer10.y()) {
                    composer10.M();
                } else {
                    composer10.R(1407256080);
                    Object rememberedCancel = composer10.H();
                    if (rememberedCancel == u0.l_2.a) {
                        // The cancel button's click is a StateToggleAction with code 2 on this
                        // state.
                        rememberedCancel = new StateToggleAction(this.state, 2);
                        composer10.b0(rememberedCancel);
                    }
                    U5.a_2 cancelAction = (U5.a_2) rememberedCancel;
                    composer10.p(false);
                    B1_2.k(cancelAction, null, false, null, null, null, null, null, null, PlaylistComposables.cancelTextButton, composer10, 805306374, 510);
                }
                return unit;
            case 10:
                u0.o_2 composer11 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer11.y()) {
                    composer11.M();
                } else {
                    PlaylistEntity playlistEntity = (PlaylistEntity) this.state.getValue();
                    // The entity is passed to V5.j.c before getName is called on it.
                    V5.j.c(playlistEntity);
                    // The message is built by TextJoiner.join from the quoted prefix, the playlist
                    // name and the closing text.
                    l3_2.b(TextJoiner.join("Delete \"", playlistEntity.getName(), "\"? Songs won't be deleted."), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 0, 0, 131070);
                }
                return unit;
            case 11:
                u0.o_2 composer12 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer12.y()) {
                    composer12.M();
                } else if (((PlaylistSortOrder) this.state.getValue()) == PlaylistSortOrder.NAME_ASC) {
                    r0.L0_2.a(C2_2.a(), null, null, ((Theme) composer12.k(ThemeProvider.localColors)).accent, composer12, 48, 4);
                }
                return unit;
            case 12:
                u0.o_2 composer13 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer13.y()) {
                    composer13.M();
                } else if (((PlaylistSortOrder) this.state.getValue()) == PlaylistSortOrder.NAME_DESC) {
                    r0.L0_2.a(C2_2.a(), null, null, ((Theme) composer13.k(ThemeProvider.localColors)).accent, composer13, 48, 4);
                }
                return unit;
            case 13:
                u0.o_2 composer14 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer14.y()) {
                    composer14.M();
                } else if (((PlaylistSortOrder) this.state.getValue()) == PlaylistSortOrder.DATE_NEWEST) {
                    r0.L0_2.a(C2_2.a(), null, null, ((Theme) composer14.k(ThemeProvider.localColors)).accent, composer14, 48, 4);
                }
                return unit;
            case 14:
                u0.o_2 composer15 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer15.y()) {
                    composer15.M();
                } else if (((PlaylistSortOrder) this.state.getValue()) == PlaylistSortOrder.DATE_OLDEST) {
                    r0.L0_2.a(C2_2.a(), null, null, ((Theme) composer15.k(ThemeProvider.localColors)).accent, composer15, 48, 4);
                }
                return unit;
            case 15:
                u0.o_2 composer16 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer16.y()) {
                    composer16.M();
                } else {
                    String newNameValue = (String) this.state.getValue();
                    i1_2 newNameDefaults = i1_2.a;
                    Z2_2 newNameColors = i1_2.c(((Theme) composer16.k(ThemeProvider.localColors)).textPrimary, ((Theme) composer16.k(ThemeProvider.localColors)).textPrimary, 0L, 0L, 0L, ((Theme) composer16.k(ThemeProvider.localColors)).accent, ((Theme) composer16.k(ThemeProvider.localColors)).textSecondary, 0L, 0L, composer16, 2147477500);
                    composer16.R(1456269366);
                    Object rememberedNewName = composer16.H();
                    if (rememberedNewName == u0.l_2.a) {
                        // Same field as case 8 but with handler code 17 and
                        // PlaylistComposables.newNameLabel as its label.
                        rememberedNewName = new ValueChangeHandler(this.state, 17);
                        composer16.b0(rememberedNewName);
                    }
                    U5.c_2 onNewNameChange = (U5.c_2) rememberedNewName;
                    composer16.p(false);
                    p1_2.a(newNameValue, onNewNameChange, androidx.compose.foundation.layout.c_2.a, false, false, null, PlaylistComposables.newNameLabel, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, newNameColors, composer16, 1573296, 12582912, 0, 4063160);
                }
                return unit;
            // Unlike cases 8 and 15, this field's handler is rebuilt when composer.f reports a
            // change in this.state as well as on the marker path.
            default:
                u0.o_2 composer17 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer17.y()) {
                    composer17.M();
                } else {
                    String inputValue = (String) this.state.getValue();
                    composer17.R(2037434674);
                    boolean stateChanged = composer17.f(this.state);
                    Object rememberedInput = composer17.H();
                    // The boolean OR means either condition alone is enough to replace the stored
                    // ValueChangeHandler with a new one of code 23.
                    if (stateChanged || rememberedInput == u0.l_2.a) {
                        rememberedInput = new ValueChangeHandler(this.state, 23);
                        composer17.b0(rememberedInput);
                    }
                    U5.c_2 onInputChange = (U5.c_2) rememberedInput;
                    composer17.p(false);
                    FillElement fillModifier = androidx.compose.foundation.layout.c_2.a;
                    C0.d_2 inputLabel = StreamDialogLambdas.inputLabel;
                    i1_2 inputDefaults = i1_2.a;
                    Z2_2 inputColors = i1_2.c(((Theme) composer17.k(ThemeProvider.localColors)).textPrimary, ((Theme) composer17.k(ThemeProvider.localColors)).textPrimary, 0L, 0L, 0L, ((Theme) composer17.k(ThemeProvider.localColors)).accent, ((Theme) composer17.k(ThemeProvider.localColors)).textSecondary, 0L, 0L, composer17, 2147477500);
                    // The label is StreamDialogLambdas.inputLabel, and the first flag argument
                    // differs from cases 8 and 15.
                    p1_2.a(inputValue, onInputChange, fillModifier, false, false, null, inputLabel, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, inputColors, composer17, 1573248, 12582912, 0, 4063160);
                }
                return unit;
        }
    }
}
