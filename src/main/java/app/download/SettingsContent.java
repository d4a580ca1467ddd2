/*
 * Builds the content that SettingsDialog passes to B1_2.a: an outer group holding an "ACCENT"
 * section of swatches from AccentColor.entries, a "MODE" section from ThemeMode.entries plus a
 * text for the selected mode, and an "UPDATE" button whose label and optional z1_2.b call follow
 * updateStatus, updateInfo and downloadProgress. Selections are read from SettingsState.accent and
 * SettingsState.mode on each invocation. Click handlers are SelectionAction and
 * SettingsUpdateAction objects kept across invocations through composer.H and composer.b0 and
 * rebuilt only when their keyed inputs change; SettingsUpdateAction receives the same three state
 * holders this class reads.
 */
package app.download;

import G5.Unit;

import H5.C_2;

import N0.K_2;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import c0.V_2;
import c0.W_2;
import c0.v_2;
import c0.x;

import d1.F_2;

import handlers.SelectionAction;

import r0.L0_2;
import r0.l3_2;
import r0.z1_2;

import app.coroutines.T5_2;
import app.coroutines.V4;

import u0.U_2;
import u0.X_2;
import u0.e0_2;

import app.ui.SettingsUpdateAction;

import app.update.UpdateInfo;

public final class SettingsContent implements U5.Function2 {
    /**
     * Supplies every color used here: textMuted for headers, textPrimary and outline for swatch
     * borders, and cardBackground, selectedOutline, selectedText and textSecondary for the mode
     * choices and button.
     */
    public final Theme theme;
    /**
     * Read only for the third ThemeMode description, where it picks between two texts.
     */
    public final boolean darkMode;
    public final Context context;
    /**
     * Checked with composer.h to decide whether the update click handler must be rebuilt, and
     * passed into that handler.
     */
    public final l6.c_2 scope;
    /**
     * Holds a String status key or null; "checking" and "downloading" block the update button, and
     * each known key picks a fixed label below.
     */
    public final U_2 updateStatus;
    public final U_2 updateInfo;
    /**
     * A negative value means no percentage is known: the label omits it and z1_2.b is not called;
     * values of 0 and up are shown as whole percents.
     */
    public final X_2 downloadProgress;

    public  SettingsContent(Theme theme, boolean darkMode, Context context, l6.c_2 scope, U_2 updateStatus, U_2 updateInfo, X_2 downloadProgress) {
        this.theme = theme;
        this.darkMode = darkMode;
        this.context = context;
        this.scope = scope;
        this.updateStatus = updateStatus;
        this.updateInfo = updateInfo;
        this.downloadProgress = downloadProgress;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        u0.o_2 composer = (u0.o_2) composerObj;
        // When the low two bits of the flag equal 2 and composer.y() is true, the whole body is
        // bypassed through composer.M(); e.g. flag 2 gives 2 & 3 = 2.
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.y()) {
            composer.M();
        } else {
            G0.n_2 modifier = G0.n_2.a;
            c0.f_2 arrangement = c0.m_2.c;
            G0.g_2 alignment = G0.b_2.b0;
            x columnMeasure = v_2.a(arrangement, alignment, composer, 0);
            int localMap = composer.P;
            e0_2 localMapState = composer.m();
            G0.q_2 materialized = G0.a_2.d(modifier, composer);
            f1.j.J.getClass();
            f1.n_2 factory = f1.i_2.b;
            // Every group in this method follows the same order: composer.V(), then l(factory) or
            // e0() depending on composer.O, then the u0.d_2.S calls for measure policy, local map
            // and modifier. Each V() is later closed by exactly one composer.p(true) and each
            // composer.R(key) by exactly one composer.p(false), so moving code must keep that
            // nesting intact.
            composer.V();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.e0();
            }
            u0.d_2.S(f1.i_2.e, columnMeasure, composer);
            u0.d_2.S(f1.i_2.d, localMapState, composer);
            f1.h_2 setter = f1.i_2.f;
            // A.m_2.q runs when composer.O is set or the value returned by composer.H() differs
            // from the composer.P captured just above.
            if (composer.O || !V5.j.a(composer.H(), localMap)) {
                A.m_2.q(localMap, composer, localMap, setter);
            }
            f1.h_2 modifierSetter = f1.i_2.c;
            u0.d_2.S(modifierSetter, materialized, composer);
            long sp = X5.a_2.b(12);
            long color = X5.a_2.a(0.4);
            t1.k_2 weight = t1.k_2.T;
            Theme theme = this.theme;
            // The three section headers pass identical styling arguments (X5.a_2.b(12),
            // X5.a_2.a(0.4), weight t1.k_2.T and textMuted), so changing one header's look means
            // editing all three calls.
            l3_2.b("ACCENT", null, theme.textMuted, sp, null, weight, null, color, null, null, 0L, 0, false, 0, 0, null, null, composer, 12782598, 0, 130898);
            c0.e_2.a(androidx.compose.foundation.layout.c_2.d(modifier, 10), composer);
            c0.j rowArrangement = c0.m_2.g(14);
            G0.h_2 verticalAlignment = G0.b_2.Y;
            W_2 rowMeasure = V_2.a(rowArrangement, verticalAlignment, composer, 6);
            int localMap2 = composer.P;
            e0_2 localMapState2 = composer.m();
            G0.q_2 materialized2 = G0.a_2.d(modifier, composer);
            composer.V();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.e0();
            }
            u0.d_2.S(f1.i_2.e, rowMeasure, composer);
            u0.d_2.S(f1.i_2.d, localMapState2, composer);
            if (composer.O || !V5.j.a(composer.H(), localMap2)) {
                A.m_2.q(localMap2, composer, localMap2, setter);
            }
            u0.d_2.S(modifierSetter, materialized2, composer);
            composer.R(1404571197);
            // One swatch per AccentColor entry in declaration order; isSelected compares each
            // entry by identity with the current SettingsState.accent value.
            for (Object accentItem : AccentColor.entries) {
                AccentColor accent = (AccentColor) accentItem;
                boolean isSelected = (AccentColor) SettingsState.accent.getValue() ==  accent;
                G0.q_2 accentModifier = androidx.compose.foundation.layout.c_2.j(modifier, 44);
                i0.d_2 shape = i0.e_2.a;
                G0.q_2 clipped = V4.a(accentModifier, shape);
                // The fill color comes from this accent's pair in SettingsDialogKt.accentColors,
                // read through C_2.a and unwrapped from field a of the N0.t_2 value.
                long baseColor = ((N0.t_2) C_2.a(accent, SettingsDialogKt.accentColorMap())).a;
                G0.q_2 backgrounded = androidx.compose.foundation.a_2.b(clipped, baseColor, K_2.a);
                G0.q_2 bordered;
                // The selected swatch gets a width-2 border in textPrimary, the others width 1 in
                // outline; the border is built on the bare modifier and appended with g after
                // size, clip and fill.
                if (isSelected) {
                    bordered = T5_2.a(modifier, 2, theme.textPrimary, shape);
                } else {
                    bordered = T5_2.a(modifier, 1, theme.outline, shape);
                }
                G0.q_2 bordered2 = backgrounded.g(bordered);
                composer.R(1454921526);
                // composer.f(accent) and composer.h(context) are both evaluated through a
                // non-short-circuit |, and a new SelectionAction replaces the stored one when
                // either returns true or composer.H() returns the u0.l_2.a marker.
                boolean changedAccent = composer.f(accent) | composer.h(this.context);
                Object accentClickListener = composer.H();
                if (changedAccent || accentClickListener == u0.l_2.a) {
                    // The middle argument is 10 for accents and 11 for modes; the same
                    // SelectionAction class serves both kinds of choice.
                    accentClickListener = new SelectionAction(accent, 10, this.context);
                    composer.b0(accentClickListener);
                }
                U5.a_2 accentClickListener2 = (U5.a_2) accentClickListener;
                composer.p(false);
                G0.q_2 clickable = androidx.compose.foundation.a_2.e(bordered2, false, null, accentClickListener2, 7);
                F_2 boxMeasure = c0.r_2.e(G0.b_2.T, false);
                int localMap3 = composer.P;
                e0_2 localMapState3 = composer.m();
                G0.q_2 materialized3 = G0.a_2.d(clickable, composer);
                f1.j.J.getClass();
                f1.n_2 factory2 = f1.i_2.b;
                composer.V();
                if (composer.O) {
                    composer.l(factory2);
                } else {
                    composer.e0();
                }
                u0.d_2.S(f1.i_2.e, boxMeasure, composer);
                u0.d_2.S(f1.i_2.d, localMapState3, composer);
                f1.h_2 setter2 = f1.i_2.f;
                if (composer.O || !V5.j.a(composer.H(), localMap3)) {
                    A.m_2.q(localMap3, composer, localMap3, setter2);
                }
                u0.d_2.S(f1.i_2.c, materialized3, composer);
                composer.R(-1549458488);
                // Only the selected swatch adds an L0_2.a call, with s4.r_2.a(), a size from
                // c_2.j(modifier, 20) and the text label + " accent selected", so label L gives "L
                // accent selected".
                if (isSelected) {
                    T0.f_2 check = s4.r_2.a();
                    String accentName = accent.label.concat(" accent selected");
                    long checkColor;
                    // Green and orange swatches get a dark mark, the others a white one
                    if (accent == AccentColor.GREEN || accent == AccentColor.ORANGE) {
                        checkColor = K_2.d(4279505945L);
                    } else {
                        checkColor = N0.t_2.c;
                    }
                    L0_2.a(check, accentName, androidx.compose.foundation.layout.c_2.j(modifier, 20), checkColor, composer, 384, 0);
                }
                // p(false) closes the R(-1549458488) group and p(true) closes this swatch's V()
                // group, so each iteration leaves the nesting as it found it.
                composer.p(false);
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
            c0.e_2.a(androidx.compose.foundation.layout.c_2.d(modifier, 22), composer);
            // MODE_HEADER
            long sp2 = X5.a_2.b(12);
            long color2 = X5.a_2.a(0.4);
            t1.k_2 weight2 = t1.k_2.T;
            l3_2.b("MODE", null, theme.textMuted, sp2, null, weight2, null, color2, null, null, 0L, 0, false, 0, 0, null, null, composer, 12782598, 0, 130898);
            c0.e_2.a(androidx.compose.foundation.layout.c_2.d(modifier, 10), composer);
            c0.j modeRowArrangement = c0.m_2.g(10);
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            W_2 modeRowMeasure = V_2.a(modeRowArrangement, verticalAlignment, composer, 6);
            int localMap4 = composer.P;
            e0_2 localMapState4 = composer.m();
            G0.q_2 materialized4 = G0.a_2.d(fillWidth, composer);
            f1.j.J.getClass();
            f1.n_2 factory3 = f1.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(factory3);
            } else {
                composer.e0();
            }
            u0.d_2.S(f1.i_2.e, modeRowMeasure, composer);
            u0.d_2.S(f1.i_2.d, localMapState4, composer);
            f1.h_2 setter3 = f1.i_2.f;
            if (composer.O || !V5.j.a(composer.H(), localMap4)) {
                A.m_2.q(localMap4, composer, localMap4, setter3);
            }
            u0.d_2.S(f1.i_2.c, materialized4, composer);
            c0.X_2 rowScope = c0.X_2.a;
            composer.R(1404629804);
            // Each ThemeMode entry gets one choice built from c0.X_2.a(rowScope, modifier),
            // selected when it is identical to the current SettingsState.mode value.
            for (Object modeItem : ThemeMode.entries) {
                ThemeMode mode = (ThemeMode) modeItem;
                boolean isSelected = (ThemeMode) SettingsState.mode.getValue() ==  mode;
                G0.q_2 weighted = c0.X_2.a(rowScope, modifier);
                G0.q_2 shaped = V4.a(weighted, i0.e_2.a(Dimens.cornerRadius));
                // Unselected choices use N0.t_2.f as background and outline as border; the
                // selected one uses cardBackground and selectedOutline, both shapes using
                // Dimens.cornerRadius.
                long unselectedBg = N0.t_2.f;
                long bgColor = theme.cardBackground;
                long bg;
                if (!isSelected) {
                    bg = unselectedBg;
                } else {
                    bg = bgColor;
                }
                G0.q_2 backgrounded = androidx.compose.foundation.a_2.b(shaped, bg, K_2.a);
                long selectedBorder = theme.selectedOutline;
                long outlineColor = theme.outline;
                long borderColor;
                if (!isSelected) {
                    borderColor = outlineColor;
                } else {
                    borderColor = selectedBorder;
                }
                G0.q_2 bordered = T5_2.a(backgrounded, 1, borderColor, i0.e_2.a(Dimens.cornerRadius));
                composer.R(1454982388);
                boolean changedMode = composer.f(mode) | composer.h(this.context);
                Object modeClickListener = composer.H();
                if (changedMode || modeClickListener == u0.l_2.a) {
                    modeClickListener = new SelectionAction(mode, 11, this.context);
                    composer.b0(modeClickListener);
                }
                U5.a_2 modeClickListener2 = (U5.a_2) modeClickListener;
                composer.p(false);
                G0.q_2 clickable = androidx.compose.foundation.a_2.e(bordered, false, null, modeClickListener2, 7);
                G0.q_2 padded = androidx.compose.foundation.layout.a_2.k(clickable, 0, 10, 1);
                F_2 boxMeasure = c0.r_2.e(G0.b_2.T, false);
                int localMap5 = composer.P;
                e0_2 localMapState5 = composer.m();
                G0.q_2 materialized5 = G0.a_2.d(padded, composer);
                f1.j.J.getClass();
                f1.n_2 factory4 = f1.i_2.b;
                composer.V();
                if (composer.O) {
                    composer.l(factory4);
                } else {
                    composer.e0();
                }
                u0.d_2.S(f1.i_2.e, boxMeasure, composer);
                u0.d_2.S(f1.i_2.d, localMapState5, composer);
                f1.h_2 setter4 = f1.i_2.f;
                if (composer.O || !V5.j.a(composer.H(), localMap5)) {
                    A.m_2.q(localMap5, composer, localMap5, setter4);
                }
                u0.d_2.S(f1.i_2.c, materialized5, composer);
                String modeName = mode.label;
                long sp3 = X5.a_2.b(13);
                // Text weight and color also follow selection: t1.k_2.U with selectedText when
                // selected, t1.k_2.S with textSecondary otherwise, at X5.a_2.b(13).
                t1.k_2 textWeight = isSelected ? t1.k_2.U : t1.k_2.S;
                long textColor = isSelected ? theme.selectedText : theme.textSecondary;
                l3_2.b(modeName, null, textColor, sp3, null, textWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131026);
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
            c0.e_2.a(androidx.compose.foundation.layout.c_2.d(modifier, 14), composer);
            String modeDesc;
            // Cases are ThemeMode ordinals 0, 1 and 2, so reordering ThemeMode entries changes
            // which text shows, and any other ordinal throws F4.m_2.
            switch (((ThemeMode) SettingsState.mode.getValue()).ordinal()) {
                case 0:
                    modeDesc = "Follows your system dark-mode setting.";
                    break;
                case 1:
                    modeDesc = "Black background, white text.";
                    break;
                case 2:
                    // darkMode comes from SettingsDialog's luminance test on a color read through
                    // composer.k(d0_2.a), not from the chosen mode.
                    modeDesc = this.darkMode ? "White background, black text." : "Applied after reopen if the system keeps dark mode.";
                    break;
                default:
                    throw new F4.m_2();
            }
            long sp3 = X5.a_2.b(12);
            l3_2.b(modeDesc, null, theme.textMuted, sp3, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            c0.e_2.a(androidx.compose.foundation.layout.c_2.d(modifier, 22), composer);
            // UPDATE_HEADER
            long sp4 = X5.a_2.b(12);
            long color3 = X5.a_2.a(0.4);
            t1.k_2 weight3 = t1.k_2.T;
            l3_2.b("UPDATE", null, theme.textMuted, sp4, null, weight3, null, color3, null, null, 0L, 0, false, 0, 0, null, null, composer, 12782598, 0, 130898);
            c0.e_2.a(androidx.compose.foundation.layout.c_2.d(modifier, 10), composer);
            String statusKey = (String) this.updateStatus.getValue();
            // Only the keys "checking" and "downloading" make checking true; a null or any other
            // key leaves it false.
            boolean checking = V5.j.a(statusKey, "checking") || V5.j.a(statusKey, "downloading");
            FillElement fillWidth2 = androidx.compose.foundation.layout.c_2.a;
            G0.q_2 checkButtonModifier = V4.a(fillWidth2, i0.e_2.a(Dimens.cornerRadius));
            long buttonBg = theme.cardBackground;
            long borderColor2 = theme.outline;
            G0.q_2 bordered3 = T5_2.a(androidx.compose.foundation.a_2.b(checkButtonModifier, buttonBg, K_2.a), 1, borderColor2, i0.e_2.a(Dimens.cornerRadius));
            boolean enabled = !checking;
            composer.R(1490106629);
            boolean changedCheck = composer.h(this.context);
            l6.c_2 coroutineScope = this.scope;
            boolean changedScope = composer.h(coroutineScope);
            Object checkClickListener = composer.H();
            // The update handler is rebuilt only when context or scope report a change or nothing
            // is stored yet; the three state holders it receives are not part of that check.
            if ((changedCheck | changedScope) || checkClickListener == u0.l_2.a) {
                checkClickListener = new SettingsUpdateAction(this.context, coroutineScope, this.updateStatus, this.updateInfo, this.downloadProgress, 1);
                composer.b0(checkClickListener);
            }
            U5.a_2 checkClickListener2 = (U5.a_2) checkClickListener;
            composer.p(false);
            // enabled is the second argument here, so the handler is attached with false whenever
            // checking is true.
            G0.q_2 checkButtonClickable = androidx.compose.foundation.a_2.e(bordered3, enabled, null, checkClickListener2, 6);
            G0.q_2 padded2 = androidx.compose.foundation.layout.a_2.j(checkButtonClickable, 14, 12);
            F_2 boxMeasure = c0.r_2.e(G0.b_2.P, false);
            int localMap6 = composer.P;
            e0_2 localMapState6 = composer.m();
            G0.q_2 materialized6 = G0.a_2.d(padded2, composer);
            f1.j.J.getClass();
            f1.n_2 factory5 = f1.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(factory5);
            } else {
                composer.e0();
            }
            u0.d_2.S(f1.i_2.e, boxMeasure, composer);
            u0.d_2.S(f1.i_2.d, localMapState6, composer);
            f1.h_2 setter5 = f1.i_2.f;
            if (composer.O || !V5.j.a(composer.H(), localMap6)) {
                A.m_2.q(localMap6, composer, localMap6, setter5);
            }
            u0.d_2.S(f1.i_2.c, materialized6, composer);
            // A second group nested inside the button box holds the status text and the optional
            // z1_2.b call.
            x statusColumnMeasure = v_2.a(c0.m_2.c, alignment, composer, 0);
            int localMap7 = composer.P;
            e0_2 localMapState7 = composer.m();
            G0.q_2 materialized7 = G0.a_2.d(modifier, composer);
            composer.V();
            if (composer.O) {
                composer.l(factory5);
            } else {
                composer.e0();
            }
            u0.d_2.S(f1.i_2.e, statusColumnMeasure, composer);
            u0.d_2.S(f1.i_2.d, localMapState7, composer);
            if (composer.O || !V5.j.a(composer.H(), localMap7)) {
                A.m_2.q(localMap7, composer, localMap7, setter5);
            }
            u0.d_2.S(f1.i_2.c, materialized7, composer);
            String statusValue = (String) this.updateStatus.getValue();
            String statusText;
            // A null status shows the check prompt; known keys map to fixed labels; any other
            // string is shown unchanged, with an empty-string fallback.
            if (statusValue != null) {
                switch (statusValue) {
                    case "downloading":
                        // With non-negative progress the percent is (int)(progress * 100),
                        // truncated, e.g. 0.5 gives "… 50%"; a negative progress such as the
                        // initial -1 drops the percent.
                        if (this.downloadProgress.j() >= 0.0F) {
                            UpdateInfo info = (UpdateInfo) this.updateInfo.getValue();
                            statusText = "Downloading v" + (info != null ? info.version : null) + "… " + (int) (this.downloadProgress.j() * 100) + "%";
                        } else {
                            UpdateInfo info = (UpdateInfo) this.updateInfo.getValue();
                            statusText = "Downloading v" + (info != null ? info.version : null) + "…";
                        }
                        break;
                    case "up_to_date":
                        // The version in this label and the null-status label is a literal in this
                        // class, not read from updateInfo.
                        statusText = "You're up to date (v0.1.3)";
                        break;
                    case "ready":
                        statusText = "Update downloaded — install again if the dialog was dismissed";
                        break;
                    case "needs_permission":
                        statusText = "Allow \"Install unknown apps\" for SatsAmp, then tap again";
                        break;
                    case "checking":
                        statusText = "Checking for updates…";
                        break;
                    default:
                        statusText = (String) this.updateStatus.getValue();
                        if (statusText == null) {
                            statusText = "";
                        }
                        break;
                }
            } else {
                statusText = "Check for updates (current: v0.1.3)";
            }
            long sp5 = X5.a_2.b(13);
            t1.k_2 statusWeight = t1.k_2.S;
            l3_2.b(statusText, null, theme.textPrimary, sp5, null, statusWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            composer.R(1455087256);
            // z1_2.b is called only while status is "downloading" and progress is non-negative,
            // the same condition that adds the percent to the label.
            if (V5.j.a((String)this.updateStatus.getValue(), "downloading") && this.downloadProgress.j() >= 0.0F) {
                c0.e_2.a(androidx.compose.foundation.layout.c_2.d(modifier, 8), composer);
                composer.R(1455093796);
                Object dragListener = composer.H();
                // FloatStateReader is created once, when nothing is stored yet, and is not rebuilt
                // if a different downloadProgress holder is later passed in.
                if (dragListener == u0.l_2.a) {
                    dragListener = new FloatStateReader(this.downloadProgress, 0);
                    composer.b0(dragListener);
                }
                U5.a_2 dragListener2 = (U5.a_2) dragListener;
                composer.p(false);
                z1_2.b(dragListener2, fillWidth2, 0L, 0L, 0, 0.0F, null, composer, 54, 124);
            }
            // p(false) closes R(1455087256), then the three p(true) calls close the status group,
            // the button box and the outer group opened at the top, in that order.
            composer.p(false);
            composer.p(true);
            composer.p(true);
            composer.p(true);
        }
        return Unit.INSTANCE;
    }
}
