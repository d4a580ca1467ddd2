/*
 * Supplies composable content for four call sites, chosen by kind, with value cast to a different
 * type in each kind. Kinds 0 to 2 emit layout nodes into the composer: a card row with a title and
 * a "Browse" label, a card row with a tinted directory icon beside a player title and optional
 * subtitle, and a list item with a "Directory" header and a load error message. The last kind
 * builds a composed modifier that keeps a press state, applies a graphics layer from it and
 * attaches pointer input that runs the action. Every composer.V call is closed by a later
 * composer.p(true), and every composer.R call by a later composer.p(false).
 */
package app.ui;

import androidx.compose.foundation.layout.FillElement;

import app.components.AppIcons;
import app.ui.player.SongListComponents;
import app.navigation.NavGraphRoutes;
import app.library.PlayerUiState;
import app.state.LoadError;
import app.theme.AnimationLocals;
import app.theme.PressAnimation;
import app.download.Theme;
import app.theme.ThemeKt;

import r0.l3_2;
import r0.s3_2;
import r0.t3_2;

import app.coroutines.V4;

public final class DiscoverSlot implements U5.f_2 {
    public final int kind;
    public final Object value;

    public DiscoverSlot(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                c0.y_2 cardScope = (c0.y_2) obj;
                u0.o_2 composer = (u0.o_2) obj2;
                int intValue = ((Number) obj3).intValue();
                V5.j.f("$this$Card", cardScope);
                // This is the changed-bits guard: with intValue 16, 16 & 0x11 is 16, so if
                // composer.y() is also true only composer.M() runs and nothing is emitted; with 17
                // the masked value is 17, so the row is emitted.
                if ((intValue & 0x11) == 16 && composer.y()) {
                    composer.M();
                } else {
                    G0.n_2 companion = G0.n_2.a;
                    // The row starts from the FillElement and is padded with the arguments 16 and
                    // 12 before being materialised for this composer.
                    G0.q_2 padding = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a,
                            16, 12);
                    G0.h_2 vertical = G0.b_2.Z;
                    c0.W_2 rowPolicy = c0.V_2.a(c0.m_2.a, vertical, composer, 48);
                    int rowHash = composer.P;
                    u0.e0_2 rowLocals = composer.m();
                    G0.q_2 rowModifier = G0.a_2.d(padding, composer);
                    f1.j.J.getClass();
                    f1.n_2 factory = f1.i_2.b;
                    // Node emit sequence: start the node, create it with factory when composer.O
                    // is set or take the other branch otherwise, then write rowPolicy, rowLocals,
                    // the hash and rowModifier in that order.
                    composer.V();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.e0();
                    }
                    u0.d_2.S(f1.i_2.e, rowPolicy, composer);
                    u0.d_2.S(f1.i_2.d, rowLocals, composer);
                    f1.h_2 setHash = f1.i_2.f;
                    // The hash setter is called only when composer.O is set or composer.H()
                    // differs from rowHash, so an unchanged hash causes no write.
                    if (composer.O || !V5.j.a(composer.H(), rowHash)) {
                        A.m_2.q(rowHash, composer, rowHash, setHash);
                    }
                    u0.d_2.S(f1.i_2.c, rowModifier, composer);
                    c0.X_2 rowScope = c0.X_2.a;
                    u0.M0_2 typographyLocal = t3_2.a;
                    o1.H_2 titleStyle = ((s3_2) composer.k(typographyLocal)).j_2;
                    t1.k_2 weight = t1.k_2.T;
                    u0.M0_2 themeLocal = ThemeKt.LocalTheme;
                    long titleColor = ((Theme) composer.k(themeLocal)).textPrimary;
                    G0.q_2 titleModifier = c0.X_2.a(rowScope, companion);
                    // The title uses titleModifier from the row scope, the theme's textPrimary
                    // colour and weight T; the "Browse" label after it uses the theme's accent
                    // colour and the m text style.
                    l3_2.b((String) this.value, titleModifier, titleColor, 0L, null, weight, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, titleStyle, composer, 196608, 0, 65496);
                    o1.H_2 linkStyle = ((s3_2) composer.k(typographyLocal)).m;
                    l3_2.b("Browse", null, ((Theme) composer.k(themeLocal)).accent, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, linkStyle, composer, 6, 0, 65530);
                    // Closes the row node opened by composer.V().
                    composer.p(true);
                }
                return G5.z_2.a;
            }
            case 1: {
                c0.y_2 cardScope = (c0.y_2) obj;
                u0.o_2 composer = (u0.o_2) obj2;
                int intValue = ((Number) obj3).intValue();
                V5.j.f("$this$Card", cardScope);
                if ((intValue & 0x11) == 16 && composer.y()) {
                    composer.M();
                } else {
                    G0.n_2 companion = G0.n_2.a;
                    FillElement fill = androidx.compose.foundation.layout.c_2.a;
                    float spacing = 16;
                    G0.q_2 padding = androidx.compose.foundation.layout.a_2.i(fill, spacing);
                    G0.h_2 vertical = G0.b_2.Z;
                    c0.W_2 rowPolicy = c0.V_2.a(c0.m_2.a, vertical, composer, 48);
                    int rowHash = composer.P;
                    u0.e0_2 rowLocals = composer.m();
                    G0.q_2 rowModifier = G0.a_2.d(padding, composer);
                    f1.j.J.getClass();
                    f1.n_2 factory = f1.i_2.b;
                    composer.V();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.e0();
                    }
                    f1.h_2 setPolicy = f1.i_2.e;
                    u0.d_2.S(setPolicy, rowPolicy, composer);
                    f1.h_2 setLocals = f1.i_2.d;
                    u0.d_2.S(setLocals, rowLocals, composer);
                    f1.h_2 setHash = f1.i_2.f;
                    if (composer.O || !V5.j.a(composer.H(), rowHash)) {
                        A.m_2.q(rowHash, composer, rowHash, setHash);
                    }
                    f1.h_2 setModifier = f1.i_2.c;
                    u0.d_2.S(setModifier, rowModifier, composer);
                    c0.X_2 rowScope = c0.X_2.a;
                    // The 48-sized icon box uses the i0.e_2.a shape and a background built from
                    // the theme primary colour and 0.2F; the 24-sized icon inside it is tinted
                    // with the plain primary colour.
                    G0.q_2 iconShape = V4.a(androidx.compose.foundation.layout.c_2.j(companion, 48), i0.e_2.a);
                    u0.M0_2 themeLocal = ThemeKt.LocalTheme;
                    G0.q_2 iconBackground = androidx.compose.foundation.a_2.b(iconShape,
                            N0.t_2.b(((Theme) composer.k(themeLocal)).primary, 0.2F), N0.K_2.a);
                    d1.F_2 boxPolicy = c0.r_2.e(G0.b_2.T, false);
                    int boxHash = composer.P;
                    u0.e0_2 boxLocals = composer.m();
                    G0.q_2 boxModifier = G0.a_2.d(iconBackground, composer);
                    // The box is a nested node, so it repeats the emit sequence with its own
                    // policy, locals, hash and modifier while reusing the row's setters and
                    // factory.
                    composer.V();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.e0();
                    }
                    u0.d_2.S(setPolicy, boxPolicy, composer);
                    u0.d_2.S(setLocals, boxLocals, composer);
                    if (composer.O || !V5.j.a(composer.H(), boxHash)) {
                        A.m_2.q(boxHash, composer, boxHash, setHash);
                    }
                    u0.d_2.S(setModifier, boxModifier, composer);
                    T0.f_2 icon = AppIcons.directory();
                    long tint = ((Theme) composer.k(themeLocal)).primary;
                    r0.L0_2.a(icon, null, androidx.compose.foundation.layout.c_2.j(companion, 24), tint, composer, 432, 0);
                    composer.p(true);
                    // The same spacing value of 16 serves both as the row padding and as the gap
                    // between the icon box and the text column.
                    c0.e_2.a(androidx.compose.foundation.layout.c_2.n(companion, spacing), composer);
                    G0.q_2 columnModifier = c0.X_2.a(rowScope, companion);
                    c0.x columnPolicy = c0.v_2.a(c0.m_2.c, G0.b_2.b0, composer, 0);
                    int columnHash = composer.P;
                    u0.e0_2 columnLocals = composer.m();
                    G0.q_2 columnMaterialized = G0.a_2.d(columnModifier, composer);
                    composer.V();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.e0();
                    }
                    u0.d_2.S(setPolicy, columnPolicy, composer);
                    u0.d_2.S(setLocals, columnLocals, composer);
                    if (composer.O || !V5.j.a(composer.H(), columnHash)) {
                        A.m_2.q(columnHash, composer, columnHash, setHash);
                    }
                    u0.d_2.S(setModifier, columnMaterialized, composer);
                    // In this kind, value must be a PlayerUiState; the title is always emitted,
                    // while the subtitle is emitted only when it is non-empty.
                    PlayerUiState state = (PlayerUiState) this.value;
                    String title = state.title;
                    u0.M0_2 typographyLocal = t3_2.a;
                    o1.H_2 titleStyle = ((s3_2) composer.k(typographyLocal)).h;
                    l3_2.b(title, null, 0L, 0L, null, t1.k_2.T, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                            titleStyle, composer, 196608, 3120, 55262);
                    // The conditional subtitle sits inside the composer.R and composer.p(false)
                    // pair, so the column and row closes that follow still match whether or not
                    // the subtitle is emitted.
                    composer.R(890955886);
                    // The subtitle line is only shown when there is text for it
                    if (state.subtitle.length() > 0) {
                        o1.H_2 subtitleStyle = ((s3_2) composer.k(typographyLocal)).l;
                        long subtitleColor = ((r0.b0_2) composer.k(r0.d0_2.a)).s;
                        l3_2.b(state.subtitle, null, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 2, false,
                                1, 0, null, subtitleStyle, composer, 0, 3120, 55290);
                    }
                    // These three closes end, in order, the subtitle group, the text column and
                    // the outer row.
                    composer.p(false);
                    composer.p(true);
                    composer.p(true);
                }
                return G5.z_2.a;
            }
            case 2: {
                d0.b_2 itemScope = (d0.b_2) obj;
                u0.o_2 composer = (u0.o_2) obj2;
                int intValue = ((Number) obj3).intValue();
                V5.j.f("$this$item", itemScope);
                if ((intValue & 0x11) == 16 && composer.y()) {
                    composer.M();
                } else {
                    G0.n_2 companion = G0.n_2.a;
                    c0.x columnPolicy = c0.v_2.a(c0.m_2.c, G0.b_2.b0, composer, 0);
                    int columnHash = composer.P;
                    u0.e0_2 columnLocals = composer.m();
                    G0.q_2 columnModifier = G0.a_2.d(companion, composer);
                    f1.j.J.getClass();
                    f1.n_2 factory = f1.i_2.b;
                    composer.V();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.e0();
                    }
                    u0.d_2.S(f1.i_2.e, columnPolicy, composer);
                    u0.d_2.S(f1.i_2.d, columnLocals, composer);
                    f1.h_2 setHash = f1.i_2.f;
                    if (composer.O || !V5.j.a(composer.H(), columnHash)) {
                        A.m_2.q(columnHash, composer, columnHash, setHash);
                    }
                    u0.d_2.S(f1.i_2.c, columnModifier, composer);
                    // The "Directory" header is emitted above the error, so the section keeps its
                    // label when loading fails.
                    SongListComponents.sectionHeader("Directory", composer, 6);
                    // The error text gets a fixed hint appended after a newline; for example, the
                    // message "Timeout" becomes "Timeout\nCheck your connection and search again."
                    String message = ((LoadError) this.value).message.concat("\nCheck your connection and search again.");
                    o1.H_2 style = ((s3_2) composer.k(t3_2.a)).l;
                    long color = ((Theme) composer.k(ThemeKt.LocalTheme)).textSecondary;
                    l3_2.b(message, androidx.compose.foundation.layout.a_2.j(companion, 16, 8), color, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528);
                    composer.p(true);
                }
                return G5.z_2.a;
            }
            default: {
                // This kind receives a modifier instead of a scope and returns a new modifier
                // rather than emitting nodes.
                G0.q_2 modifier = (G0.q_2) obj;
                u0.o_2 composer = (u0.o_2) obj2;
                ((Number) obj3).intValue();
                V5.j.f("$this$composed", modifier);
                composer.R(-545184529);
                boolean animationsEnabled = (Boolean) composer.k(AnimationLocals.LocalAnimationsEnabled);
                composer.R(1848084606);
                Object remembered = composer.H();
                u0.O_2 empty = u0.l_2.a;
                if (remembered == empty) {
                    // On the first pass composer.H() returns the empty marker, so a press state
                    // starting at 0.0F is created and stored with composer.b0; later passes read
                    // that same object back.
                    remembered = u0.d_2.J(0.0F);
                    composer.b0(remembered);
                }
                u0.X_2 pressState = (u0.X_2) remembered;
                composer.p(false);
                // distancePx is derived from the value 120 through the g1.p0.f local, and it is
                // one of the keys for the pointer block below.
                float distancePx = ((A1.b_2) composer.k(g1.p0.f)).C(120);
                composer.R(1848090599);
                boolean changed = composer.g(animationsEnabled);
                Object layerBlock = composer.H();
                // The layer block is rebuilt when animationsEnabled changes or nothing is stored
                // yet, so the NavGraphRoutes instance carries the current flag together with the
                // shared pressState.
                if (changed || layerBlock == empty) {
                    layerBlock = new NavGraphRoutes(1, pressState, animationsEnabled);
                    composer.b0(layerBlock);
                }
                U5.c_2 layer = (U5.c_2) layerBlock;
                composer.p(false);
                G0.q_2 layered = androidx.compose.ui.graphics.a_2.a(modifier, layer);
                G5.z_2 unit = G5.z_2.a;
                composer.R(1848093440);
                boolean scaleChanged = composer.c(0.4F);
                U5.a_2 action = (U5.a_2) this.value;
                // The three checks are joined with a non-short-circuit |, so composer.c and
                // composer.f run for every input on every pass; the PressAnimation is rebuilt when
                // the 0.4F value, the action or distancePx changes.
                boolean inputsChanged = scaleChanged | composer.f(action) | composer.c(distancePx);
                Object pointerBlock = composer.H();
                if (inputsChanged || pointerBlock == empty) {
                    pointerBlock = new PressAnimation(action, pressState, distancePx, null);
                    composer.b0(pointerBlock);
                }
                U5.e_2 pointerInput = (U5.e_2) pointerBlock;
                composer.p(false);
                // The pointer input is keyed on Unit and added on top of the layered modifier, and
                // both blocks were handed the same pressState object.
                G0.q_2 result = Z0.x.a(layered, unit, pointerInput);
                // Closes the composer.R group opened at the start of this modifier.
                composer.p(false);
                return result;
            }
        }
    }
}
