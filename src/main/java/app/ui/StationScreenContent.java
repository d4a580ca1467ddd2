/*
 * Renders one of seven composable bodies chosen by caseIndex, each invoked through d with a scope,
 * a composer and an int of change flags. The two Object fields carry whatever that body needs,
 * such as a station, a view model, a theme, a state holder, a callback or a selected id. Each case
 * casts them to its own types. Cases 0 and 3 build a row holding an icon box and a text column by
 * hand, cases 1 and 4 draw filter chips, case 2 draws a matching-mode label, case 5 delegates to
 * SongListComponents.stationItem, and the default builds a single-button row.
 */
package app.ui;

import java.util.Locale;

import app.actions.CallbackAction;
import app.download.BackgroundBrushes;
import app.download.Theme;
import app.download.ThemeProvider;
import app.model.Station;
import app.nostr.feed.MatchingMode;
import app.playlist.ui2.StateToggleAction;
import app.playlist.ui3.StationsComposables;
import app.playlist.ui3.StationsViewModel;
import app.ui.player.RadioComponents;
import app.ui.player.RadioIcon;
import app.ui.player.SongListComponents;

import r0.B1_2;
import r0.l3_2;
import r0.s3_2;
import r0.t3_2;

import app.coroutines.D7;
import app.coroutines.S7;
import app.coroutines.V4;

public final class StationScreenContent
implements U5.f_2 {
    /**
     * Values 0 to 5 select a case in d, and any other value runs the default single-button row.
     */
    public final int caseIndex;
    /**
     * The fields are untyped, and d casts them according to caseIndex, so a mismatch throws
     * ClassCastException only when d runs. Per case, extra then payload are: 0 DiscoverViewModel
     * and Station, 1 String and U5.c_2, 2 MatchingMode and u0.U_2, 3 Theme and Station, 4 String
     * and u0.U_2, 5 U5.a_2 and Station, default StationsViewModel and u0.U_2.
     */
    public final Object payload;
    public final Object extra;

    /**
     * The first argument is stored in extra and the third in payload. Callers must pass the object
     * meant for extra first.
     */
    public StationScreenContent(Object object, int n, Object object2) {
        this.caseIndex = n;
        this.payload = object2;
        this.extra = object;
    }

    /**
     * Fixes caseIndex at 5. The station becomes payload, and the action becomes extra, which case
     * 5 hands unchanged to SongListComponents.stationItem.
     */
    public StationScreenContent(Station station, U5.a_2 action) {
        this.caseIndex = 5;
        this.payload = station;
        this.extra = action;
    }

    @Override
    public final Object d(Object object, Object object2, Object object3) {
        // These values are read once before the switch and shared by the cases. rectangleShape
        // backs both icon boxes, rowScope feeds the text columns, modifier is the base for child
        // modifiers, empty is the sentinel for cached actions, and unit is what every case
        // returns.
        q4.v_2 rectangleShape = N0.K_2.a;
        c0.X_2 rowScope = c0.X_2.a;
        G0.n_2 modifier = G0.n_2.a;
        u0.O_2 empty = u0.l_2.a;
        G5.z_2 unit = G5.z_2.a;
        Object payload = this.payload;
        Object extra = this.extra;
        switch (this.caseIndex) {
            case 0: {
                // Station card: avatar, name and genre, play button
                c0.y_2 cardScope = (c0.y_2) object;
                u0.o_2 composer = (u0.o_2) object2;
                int changed = ((Number) object3).intValue();
                V5.j.f("$this$Card", cardScope);
                // Every case skips drawing only when changed & 0x11 equals 16 and composer.y() is
                // true. For example, changed 18 gives 16 and may skip, while 17 gives 17 and
                // always draws.
                if ((changed & 0x11) == 16 && composer.y()) {
                    composer.M();
                } else {
                    // Each node in this case is set up the same way. The code reads composer.P and
                    // composer.m(), materializes the modifier, and calls composer.V(). It then
                    // calls composer.l(constructor) when composer.O is set, or composer.e0()
                    // otherwise. Finally it applies the measure policy, locals, hash and modifier
                    // in that order.
                    G0.q_2 rowModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a,
                            16, 6);
                    G0.h_2 centerVertically = G0.b_2.Z;
                    c0.W_2 rowPolicy = c0.V_2.a(c0.m_2.a, centerVertically, composer, 48);
                    int rowHash = composer.P;
                    u0.e0_2 rowLocals = composer.m();
                    G0.q_2 rowMaterialized = G0.a_2.d(rowModifier, composer);
                    f1.j.J.getClass();
                    f1.n_2 constructor = f1.i_2.b;
                    composer.V();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.e0();
                    }
                    f1.h_2 setMeasurePolicy = f1.i_2.e;
                    u0.d_2.S(setMeasurePolicy, rowPolicy, composer);
                    f1.h_2 setLocals = f1.i_2.d;
                    u0.d_2.S(setLocals, rowLocals, composer);
                    f1.h_2 setHash = f1.i_2.f;
                    // A.m_2.q runs only when composer.O is set or the value from composer.H()
                    // differs from rowHash. With an unchanged hash the call is skipped.
                    if (composer.O || !V5.j.a(composer.H(), rowHash)) {
                        A.m_2.q(rowHash, composer, rowHash, setHash);
                    }
                    f1.h_2 setModifier = f1.i_2.c;
                    u0.d_2.S(setModifier, rowMaterialized, composer);
                    // Avatar box: its background comes from the theme's primary color through
                    // N0.t_2.b with 0.15 and rectangleShape. It holds the radio icon tinted with
                    // the accent color and with a null description.
                    G0.q_2 avatarModifier = V4.a(androidx.compose.foundation.layout.c_2.j(modifier, 40), i0.e_2.a);
                    u0.M0_2 localColors = ThemeProvider.LocalColors;
                    G0.q_2 avatarBackground = androidx.compose.foundation.a_2.b(avatarModifier,
                            N0.t_2.b(((Theme) composer.k(localColors)).primary, 0.15F), rectangleShape);
                    d1.F_2 boxPolicy = c0.r_2.e(G0.b_2.T, false);
                    int boxHash = composer.P;
                    u0.e0_2 boxLocals = composer.m();
                    G0.q_2 boxMaterialized = G0.a_2.d(avatarBackground, composer);
                    composer.V();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.e0();
                    }
                    u0.d_2.S(setMeasurePolicy, boxPolicy, composer);
                    u0.d_2.S(setLocals, boxLocals, composer);
                    if (composer.O || !V5.j.a(composer.H(), boxHash)) {
                        A.m_2.q(boxHash, composer, boxHash, setHash);
                    }
                    u0.d_2.S(setModifier, boxMaterialized, composer);
                    T0.f_2 radioIcon = RadioIcon.get();
                    long accent = ((Theme) composer.k(localColors)).accent;
                    r0.L0_2.a(radioIcon, null, androidx.compose.foundation.layout.c_2.j(modifier, 20), accent, composer, 432, 0);
                    // This composer.p(true) pairs with the box's composer.V(), so the spacer and
                    // the text column emitted next follow the box inside the row.
                    composer.p(true);
                    c0.e_2.a(androidx.compose.foundation.layout.c_2.n(modifier, 14), composer);
                    // The text column's modifier is derived from rowScope and the base modifier
                    // through c0.X_2.a, not from the row's own modifier.
                    G0.q_2 columnModifier = c0.X_2.a(rowScope, modifier);
                    c0.x columnPolicy = c0.v_2.a(c0.m_2.c, G0.b_2.b0, composer, 0);
                    int columnHash = composer.P;
                    u0.e0_2 columnLocals = composer.m();
                    G0.q_2 columnMaterialized = G0.a_2.d(columnModifier, composer);
                    composer.V();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.e0();
                    }
                    u0.d_2.S(setMeasurePolicy, columnPolicy, composer);
                    u0.d_2.S(setLocals, columnLocals, composer);
                    if (composer.O || !V5.j.a(composer.H(), columnHash)) {
                        A.m_2.q(columnHash, composer, columnHash, setHash);
                    }
                    u0.d_2.S(setModifier, columnMaterialized, composer);
                    Station station = (Station) payload;
                    String name = station.name;
                    u0.M0_2 localTypography = t3_2.a;
                    o1.H_2 titleStyle = ((s3_2) composer.k(localTypography)).j_2;
                    t1.k_2 weight = t1.k_2.T;
                    l3_2.b(name, null, ((Theme) composer.k(localColors)).textPrimary, 0L, null, weight, null, 0L, null, null, 0L, 2, false, 1, 0,
                            null, titleStyle, composer, 196608, 3120, 55258);
                    String genre = station.genre;
                    // A blank genre is shown as "Radio"
                    String subtitle = d6.m_2.C(genre) ? "Radio" : genre;
                    o1.H_2 bodyStyle = ((s3_2) composer.k(localTypography)).l;
                    l3_2.b(subtitle, null, ((Theme) composer.k(localColors)).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                            null, bodyStyle, composer, 0, 3072, 57338);
                    // This composer.p(true) pairs with the column's composer.V(), so the play
                    // button emitted below sits in the row after the text column.
                    composer.p(true);
                    // Cached click action: a new StationClickAction is built only when
                    // composer.h(viewModel) or composer.f(station) reports a change, or when the
                    // stored value is the empty sentinel. Otherwise the value from composer.H() is
                    // reused. The non-short-circuit | makes both checks run every time.
                    composer.R(540381200);
                    DiscoverViewModel viewModel = (DiscoverViewModel) extra;
                    boolean inputsChanged = composer.h(viewModel) | composer.f(station);
                    Object cached = composer.H();
                    if (inputsChanged || cached == empty) {
                        // Index 1 takes StationClickAction's default branch, which plays the
                        // station's url and name like index 0 would.
                        cached = new StationClickAction(viewModel, station, 1);
                        composer.b0(cached);
                    }
                    U5.a_2 onClick = (U5.a_2) cached;
                    composer.p(false);
                    // The button content is a PlayLabelContent for this same station, so a station
                    // named "Jazz FM" yields the label "Play Jazz FM".
                    B1_2.h(onClick, androidx.compose.foundation.layout.c_2.j(modifier, 48), false, null, null,
                            C0.i_2.b(1259930583, new PlayLabelContent(station, 0), composer), composer, 196656, 28);
                    composer.p(true);
                }
                return unit;
            }
            case 1: {
                d0.b_2 itemScope = (d0.b_2) object;
                u0.o_2 composer = (u0.o_2) object2;
                int changed = ((Number) object3).intValue();
                V5.j.f("$this$item", itemScope);
                if ((changed & 0x11) == 16 && composer.y()) {
                    composer.M();
                } else {
                    // The "Top" chip is selected only when extra is null. A non-null extra must be
                    // a String, or the cast fails.
                    boolean selected = (String) extra == null;
                    composer.R(-718017869);
                    // The chip's onClick is a CallbackAction(7, onSelect). It is rebuilt only when
                    // composer.f(onSelect) reports a change or the stored value is the empty
                    // sentinel.
                    U5.c_2 onSelect = (U5.c_2) payload;
                    boolean inputsChanged = composer.f(onSelect);
                    Object cached = composer.H();
                    if (inputsChanged || cached == empty) {
                        cached = new CallbackAction(7, onSelect);
                        composer.b0(cached);
                    }
                    U5.a_2 onClick = (U5.a_2) cached;
                    composer.p(false);
                    RadioComponents.filterChip("Top", selected, onClick, composer, 6);
                }
                return unit;
            }
            case 2: {
                // Matching-mode label, highlighted when it is the selected mode
                c0.X_2 buttonScope = (c0.X_2) object;
                u0.o_2 composer = (u0.o_2) object2;
                int changed = ((Number) object3).intValue();
                V5.j.f("$this$TextButton", buttonScope);
                if ((changed & 0x11) == 16 && composer.y()) {
                    composer.M();
                } else {
                    // extra is the mode this button stands for, and payload is the state holding
                    // the currently selected mode.
                    MatchingMode mode = (MatchingMode) extra;
                    // Locale.ROOT keeps the lowercasing independent of the device locale. The
                    // lowercased name is then passed with '_' and '-' to d6.t_2.l to form the
                    // label.
                    String lowerName = mode.name().toLowerCase(Locale.ROOT);
                    V5.j.e("toLowerCase(...)", lowerName);
                    String label = d6.t_2.l(lowerName, '_', '-');
                    u0.L0_2 selectedState = (u0.U_2) payload;
                    long color;
                    // The selected mode is compared by identity with this mode. A match gives the
                    // accent color and weight t1.k_2.U. Any other value gives textSecondary and
                    // t1.k_2.R.
                    if ((MatchingMode) selectedState.getValue() == mode) {
                        composer.R(-1153512181);
                        color = ((Theme) composer.k(ThemeProvider.LocalColors)).accent;
                        composer.p(false);
                    } else {
                        composer.R(-1153510002);
                        color = ((Theme) composer.k(ThemeProvider.LocalColors)).textSecondary;
                        composer.p(false);
                    }
                    l3_2.b(label, null, color, 0L, null, (MatchingMode) selectedState.getValue() == mode ? t1.k_2.U : t1.k_2.R, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131034);
                }
                return unit;
            }
            case 3: {
                // "Now Playing" banner
                c0.y_2 cardScope = (c0.y_2) object;
                u0.o_2 composer = (u0.o_2) object2;
                int changed = ((Number) object3).intValue();
                V5.j.f("$this$Card", cardScope);
                if ((changed & 0x11) == 16 && composer.y()) {
                    composer.M();
                } else {
                    // Now Playing card: every color here comes from the Theme in extra, mostly
                    // theme.onGradient, rather than from the composer. The card background comes
                    // from BackgroundBrushes.backgroundGradient.
                    G0.q_2 cardModifier = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.a,
                            BackgroundBrushes.backgroundGradient(composer));
                    // The same 14 is used for the row's padding modifier and for the spacer
                    // between the indicator box and the text column, so changing it changes both.
                    float spacing = 14;
                    G0.q_2 rowModifier = androidx.compose.foundation.layout.a_2.i(cardModifier, spacing);
                    G0.h_2 centerVertically = G0.b_2.Z;
                    c0.W_2 rowPolicy = c0.V_2.a(c0.m_2.a, centerVertically, composer, 48);
                    int rowHash = composer.P;
                    u0.e0_2 rowLocals = composer.m();
                    G0.q_2 rowMaterialized = G0.a_2.d(rowModifier, composer);
                    f1.j.J.getClass();
                    f1.n_2 constructor = f1.i_2.b;
                    composer.V();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.e0();
                    }
                    f1.h_2 setMeasurePolicy = f1.i_2.e;
                    u0.d_2.S(setMeasurePolicy, rowPolicy, composer);
                    f1.h_2 setLocals = f1.i_2.d;
                    u0.d_2.S(setLocals, rowLocals, composer);
                    f1.h_2 setHash = f1.i_2.f;
                    if (composer.O || !V5.j.a(composer.H(), rowHash)) {
                        A.m_2.q(rowHash, composer, rowHash, setHash);
                    }
                    f1.h_2 setModifier = f1.i_2.c;
                    u0.d_2.S(setModifier, rowMaterialized, composer);
                    // Indicator box: its background comes from theme.onGradient through N0.t_2.b
                    // with 0.22. Inside it, D7.b is drawn in theme.onGradient.
                    G0.q_2 indicatorModifier = V4.a(androidx.compose.foundation.layout.c_2.j(modifier, 52), i0.e_2.a);
                    Theme theme = (Theme) extra;
                    G0.q_2 indicatorBackground = androidx.compose.foundation.a_2.b(indicatorModifier,
                            N0.t_2.b(theme.onGradient, 0.22F), rectangleShape);
                    d1.F_2 boxPolicy = c0.r_2.e(G0.b_2.T, false);
                    int boxHash = composer.P;
                    u0.e0_2 boxLocals = composer.m();
                    G0.q_2 boxMaterialized = G0.a_2.d(indicatorBackground, composer);
                    composer.V();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.e0();
                    }
                    u0.d_2.S(setMeasurePolicy, boxPolicy, composer);
                    u0.d_2.S(setLocals, boxLocals, composer);
                    if (composer.O || !V5.j.a(composer.H(), boxHash)) {
                        A.m_2.q(boxHash, composer, boxHash, setHash);
                    }
                    u0.d_2.S(setModifier, boxMaterialized, composer);
                    D7.b(true, theme.onGradient, null, 0.0F, composer, 6, 12);
                    composer.p(true);
                    c0.e_2.a(androidx.compose.foundation.layout.c_2.n(modifier, spacing), composer);
                    G0.q_2 columnModifier = c0.X_2.a(rowScope, modifier);
                    c0.x columnPolicy = c0.v_2.a(c0.m_2.c, G0.b_2.b0, composer, 0);
                    int columnHash = composer.P;
                    u0.e0_2 columnLocals = composer.m();
                    G0.q_2 columnMaterialized = G0.a_2.d(columnModifier, composer);
                    composer.V();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.e0();
                    }
                    u0.d_2.S(setMeasurePolicy, columnPolicy, composer);
                    u0.d_2.S(setLocals, columnLocals, composer);
                    if (composer.O || !V5.j.a(composer.H(), columnHash)) {
                        A.m_2.q(columnHash, composer, columnHash, setHash);
                    }
                    u0.d_2.S(setModifier, columnMaterialized, composer);
                    u0.M0_2 localTypography = t3_2.a;
                    o1.H_2 labelStyle = ((s3_2) composer.k(localTypography)).n;
                    t1.k_2 weight = t1.k_2.U;
                    long foreground = theme.onGradient;
                    // The caption and the genre line both use foreground through N0.t_2.b with
                    // 0.85, and the arrow uses 0.7, so all three derive from theme.onGradient.
                    l3_2.b("Now Playing", null, N0.t_2.b(foreground, 0.85F), 0L, null, weight, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, labelStyle, composer, 196614, 0, 65498);
                    c0.e_2.a(androidx.compose.foundation.layout.c_2.d(modifier, 2), composer);
                    // payload must be a Station here. Its name is drawn with the typography's h
                    // style and the same weight as the caption.
                    Station station = (Station) payload;
                    String name = station.name;
                    o1.H_2 titleStyle = ((s3_2) composer.k(localTypography)).h;
                    l3_2.b(name, null, theme.onGradient, 0L, null, weight, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, composer,
                            196608, 3120, 55258);
                    // The genre line is drawn only for a non-empty genre. "" shows nothing, while
                    // " " has length 1 and is drawn. genre must not be null, since length() is
                    // called on it.
                    composer.R(1601243223);
                    if (station.genre.length() > 0) {
                        o1.H_2 bodyStyle = ((s3_2) composer.k(localTypography)).l;
                        long genreColor = N0.t_2.b(foreground, 0.85F);
                        l3_2.b(station.genre, null, genreColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, bodyStyle,
                                composer, 0, 3120, 55290);
                    }
                    composer.p(false);
                    // After the conditional group's composer.p(false), this composer.p(true) pairs
                    // with the column's composer.V(), so the arrow follows the column inside the
                    // row.
                    composer.p(true);
                    // Arrow icon is built once and cached
                    T0.f_2 arrowIcon = S7.a;
                    // S7.a is a static field, so the vector built here is shared by every
                    // StationScreenContent instance and every later call.
                    if (arrowIcon == null) {
                        T0.e_2 builder = new T0.e_2("AutoMirrored.Filled.ArrowForward", 24.0F, 24.0F, 24.0F, 24.0F, 0L,
                                0, true, 96);
                        int defaultFillType = T0.H_2.a;
                        N0.S_2 fill = new N0.S_2(N0.t_2.b);
                        B.t0_2 path = new B.t0_2(1);
                        path.s(12.0F, 4.0F);
                        path.r(-1.41F, 1.41F);
                        path.q(16.17F, 11.0F);
                        path.o(4.0F);
                        path.y(2.0F);
                        path.p(12.17F);
                        path.r(-5.58F, 5.59F);
                        path.q(12.0F, 20.0F);
                        path.r(8.0F, -8.0F);
                        path.h();
                        T0.e_2.a(builder, path.Q, fill);
                        arrowIcon = builder.b();
                        S7.a = arrowIcon;
                    }
                    long arrowTint = N0.t_2.b(foreground, 0.7F);
                    // The arrow carries the description "Open player", unlike the radio icon in
                    // case 0, which passes null.
                    r0.L0_2.a(arrowIcon, "Open player", androidx.compose.foundation.layout.c_2.j(modifier, 20), arrowTint, composer, 432, 0);
                    // Pairs with the row's composer.V() at the start of this case.
                    composer.p(true);
                }
                return unit;
            }
            case 4: {
                d0.b_2 itemScope = (d0.b_2) object;
                u0.o_2 composer = (u0.o_2) object2;
                int changed = ((Number) object3).intValue();
                V5.j.f("$this$item", itemScope);
                if ((changed & 0x11) == 16 && composer.y()) {
                    composer.M();
                } else {
                    String selectedId = (String) extra;
                    // selected follows extra: a null id marks the chip selected, and any non-null
                    // id leaves it unselected. The same test is passed again to r0.u0_2.a.
                    boolean selected = selectedId == null;
                    composer.R(-1131212389);
                    Object cached = composer.H();
                    // Unlike the other cached actions, this one has no input check. The
                    // StateToggleAction built from the first payload seen is kept as long as the
                    // stored value is not the empty sentinel, even if a later call passes a
                    // different state.
                    if (cached == empty) {
                        cached = new StateToggleAction((u0.U_2) payload, 9);
                        composer.b0(cached);
                    }
                    U5.a_2 onClick = (U5.a_2) cached;
                    composer.p(false);
                    C0.d_2 label = StationsComposables.chipLabel;
                    float chipDefault = r0.u0_2.a;
                    u0.M0_2 localColors = ThemeProvider.LocalColors;
                    // Chip colors all come from the theme. Surface, textSecondary, primary through
                    // N0.t_2.b with 0.22, and accent go to r0.u0_2.b. The call r0.u0_2.a receives
                    // outline and primary.
                    r0.a0_2.a(selected, onClick, label, null, false, null, null, null,
                            r0.u0_2.b(((Theme) composer.k(localColors)).surface, ((Theme) composer.k(localColors)).textSecondary,
                            N0.t_2.b(((Theme) composer.k(localColors)).primary, 0.22F), ((Theme) composer.k(localColors)).accent, composer, 3452), null,
                            r0.u0_2.a(true, selectedId == null, ((Theme) composer.k(localColors)).outline, ((Theme) composer.k(localColors)).primary, composer, 240), null,
                            composer, 432, 0, 2808);
                }
                return unit;
            }
            case 5: {
                d0.b_2 itemScope = (d0.b_2) object;
                u0.o_2 composer = (u0.o_2) object2;
                int changed = ((Number) object3).intValue();
                V5.j.f("$this$item", itemScope);
                if ((changed & 0x11) == 16 && composer.y()) {
                    composer.M();
                } else {
                    // The click action fixed at construction is passed on as is, with no caching
                    // in this case.
                    U5.a_2 onClick = (U5.a_2) extra;
                    SongListComponents.stationItem((Station) payload, onClick, composer, 0);
                }
                return unit;
            }
            default: {
                // Row with a single button
                d0.b_2 itemScope = (d0.b_2) object;
                u0.o_2 composer = (u0.o_2) object2;
                int changed = ((Number) object3).intValue();
                V5.j.f("$this$item", itemScope);
                if ((changed & 0x11) == 16 && composer.y()) {
                    composer.M();
                } else {
                    // Default case: the row uses the same node set-up as case 0, but passes the
                    // setters f1.i_2.e, d, f and c inline.
                    G0.q_2 rowModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a,
                            16, 4);
                    c0.W_2 rowPolicy = c0.V_2.a(c0.m_2.e, G0.b_2.Y, composer, 6);
                    int rowHash = composer.P;
                    u0.e0_2 rowLocals = composer.m();
                    G0.q_2 rowMaterialized = G0.a_2.d(rowModifier, composer);
                    f1.j.J.getClass();
                    f1.n_2 constructor = f1.i_2.b;
                    composer.V();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.e0();
                    }
                    u0.d_2.S(f1.i_2.e, rowPolicy, composer);
                    u0.d_2.S(f1.i_2.d, rowLocals, composer);
                    f1.h_2 setHash = f1.i_2.f;
                    if (composer.O || !V5.j.a(composer.H(), rowHash)) {
                        A.m_2.q(rowHash, composer, rowHash, setHash);
                    }
                    u0.d_2.S(f1.i_2.c, rowMaterialized, composer);
                    // CallbackAction(10, viewModel) is rebuilt when composer.h(viewModel) reports
                    // a change or the stored value is the empty sentinel, so a different view
                    // model gets a fresh action.
                    composer.R(1222203017);
                    StationsViewModel viewModel = (StationsViewModel) extra;
                    boolean inputsChanged = composer.h(viewModel);
                    Object cached = composer.H();
                    if (inputsChanged || cached == empty) {
                        cached = new CallbackAction(10, viewModel);
                        composer.b0(cached);
                    }
                    U5.a_2 onClick = (U5.a_2) cached;
                    composer.p(false);
                    B1_2.k(onClick, null, false, null, null, null, null, null, null,
                            C0.i_2.b(-5067675, new ButtonLabel((u0.U_2) payload, 3), composer), composer, 805306368, 510);
                    // Pairs with the row's composer.V() above, so the button is the row's only
                    // child.
                    composer.p(true);
                }
                return unit;
            }
        }
    }
}
