/*
 * Defines SettingsDialog, which creates per-dialog state and hands three pieces of content to
 * B1_2.a: DialogButtonContent with onConfirm and onDismiss, AppearanceHeaderKt.titleContent, and a
 * SettingsContent sharing status, info and progress holders created here. Also holds the accent
 * color table SettingsContent reads and the linearize helper for the isDarkTheme test.
 */
package app.download;

import H5.C_2;

import N0.K_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import g1.M_2;

import java.util.Map;

import r0.B1_2;
import r0.b0_2;
import r0.d0_2;

import u0.O_2;
import u0.U_2;
import u0.X_2;
import u0.i0_2;
import u0.v_2;

import ui.DialogButtonContent;

public abstract class SettingsDialogKt {
    public static final Object accentColors;

    static {
        // VIOLET, BLUE, GREEN and ORANGE each map to a K_2.d result wrapped in N0.t_2, whose field
        // a SettingsContent reads.
        G5.Pair pair1 = new G5.Pair(AccentColor.VIOLET, new N0.t_2(K_2.d(4286336511L)));
        G5.Pair pair2 = new G5.Pair(AccentColor.BLUE, new N0.t_2(K_2.d(4283203071L)));
        G5.Pair pair3 = new G5.Pair(AccentColor.GREEN, new N0.t_2(K_2.d(4281648985L)));
        G5.Pair pair4 = new G5.Pair(AccentColor.ORANGE, new N0.t_2(K_2.d(4294538006L)));
        accentColors = C_2.d(new G5.Pair[]{pair1, pair2, pair3, pair4});
    }

    public static final void SettingsDialog(U5.a_2 onDismiss, U5.a_2 onConfirm, u0.o_2 composer, int changed, int changed1) {
        V5.j.f("onDismiss", onDismiss);
        composer.T(1901115966);
        int dirty;
        // If changed & 6 is 0, composer.h(onDismiss) sets 4 or 2; bits 16 and 32 play the same
        // role for onConfirm.
        if ((changed & 6) == 0) {
            dirty = (composer.h(onDismiss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        U5.a_2 onConfirm2 = onConfirm;
        // Bit 2 of changed1 marks onConfirm as not supplied: it forces dirty | 48 and later
        // replaces onConfirm with null, so changed1 = 2 drops any passed onConfirm.
        if ((changed1 & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.h(onConfirm) ? 32 : 16;
        }

        // dirty & 19 equals 18 only when bits 2 and 16 are set and bit 1 is clear, e.g. dirty 18;
        // then, with composer.y() true, M() is called instead of building the dialog.
        if ((dirty & 19) == 18 && composer.y()) {
            composer.M();
        } else {
            if ((changed1 & 2) != 0) {
                onConfirm2 = null;
            }

            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            Theme theme = (Theme) composer.k(ThemeLocals.localTheme);
            // All three channels at 0.5 linearize to about 0.214, below 0.45, so isDarkTheme is
            // false; it becomes true only at a luminance of 0.45 or more.
            long color = ((b0_2) composer.k(d0_2.a)).n;
            // Relative luminance of the scheme color, compared against a fixed threshold
            boolean isDarkTheme = !(linearize(N0.t_2.h(color)) * 0.2126F + linearize(N0.t_2.g(color)) * 0.7152F +
                    linearize(N0.t_2.e(color)) * 0.0722F < 0.45F);

            Object coroutineScopeWrapper = composer.H();
            if (coroutineScopeWrapper == u0.l_2.a) {
                l6.c_2 coroutineScope = u0.d_2.z(composer);
                coroutineScopeWrapper = new v_2(coroutineScope);
                composer.b0(coroutineScopeWrapper);
            }

            l6.c_2 coroutineScope = ((v_2) coroutineScopeWrapper).P;
            composer.R(-1228289824);
            Object statusData = composer.H();
            if (statusData == u0.l_2.a) {
                statusData = u0.d_2.L(null, O_2.U);
                composer.b0(statusData);
            }
            U_2 statusStateData = (U_2) statusData;
            Object progressData = M_2.e(composer, false, -1228287621);
            if (progressData == u0.l_2.a) {
                // Progress starts at -1, so SettingsContent shows no percent and skips z1_2.b
                // until a value of 0 or more is stored.
                progressData = u0.d_2.J(-1.0F);
                composer.b0(progressData);
            }
            X_2 progressStateData = (X_2) progressData;
            Object infoData = M_2.e(composer, false, -1228285678);
            if (infoData == u0.l_2.a) {
                infoData = u0.d_2.L(null, O_2.U);
                composer.b0(infoData);
            }
            U_2 infoStateData = (U_2) infoData;
            composer.p(false);

            long tonalElevation = theme.dialogBackground;
            i0.d_2 shape = i0.e_2.a(Dimens.dialogCornerRadius);
            B1_2.a(onDismiss, C0.i_2.b(1412557446, new DialogButtonContent(onConfirm2, onDismiss, theme, 7), composer), null, null, null, AppearanceHeaderKt.titleContent,
                    C0.i_2.b(1589117387, new SettingsContent(theme, isDarkTheme, context, coroutineScope, statusStateData, infoStateData, progressStateData), composer),
                    shape, tonalElevation, 0L, theme.textPrimary, theme.textSecondary, 0.0F, null, composer, dirty & 14 | 1769520, 0, 12828);
        }

        i0_2 scopeUpdate = composer.r();
        if (scopeUpdate != null) {
            // The restart block gets the original changed flags and onConfirm2, which is null when
            // bit 2 of changed1 was set.
            SettingsDialogRestart block = new SettingsDialogRestart(onDismiss, onConfirm2, changed, changed1);
            scopeUpdate.d = block;
        }

    }

    public static final Map accentColorMap() {
        return (Map) accentColors;
    }

    // sRGB channel value to linear light
    public static final float linearize(float channel) {
        // 0.04 takes the linear branch, giving about 0.0031; 1.0 takes the power branch and stays
        // 1.0.
        return channel <= 0.04045F ? channel / 12.92F : (float) Math.pow((channel + 0.055) / 1.055, 2.4);
    }
}
