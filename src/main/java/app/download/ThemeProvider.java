/*
 * Holds the Theme composition local and the two composables that use it. themeContent chooses dark
 * or light from ThemeSettings.themeModeState and the system ui mode. It takes a Theme from
 * AccentColors when dark, or builds one from a per-accent light palette, then maps the Theme onto
 * a colour scheme. It provides the Theme, its onSurface colour and the reduced-motion flag to its
 * content. headerSection reads that Theme back to paint a surface-to-background gradient with a
 * glow layer. Both attach a ContentLambda to their restart scope so each can be recomposed on its
 * own.
 */
package app.download;

import N0.Color;
import N0.J_2;
import N0.K_2;

import android.content.Context;
import android.content.res.Configuration;
import android.provider.Settings;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import d1.F_2;

import g1.M_2;

import java.util.List;

import r0.b0_2;
import r0.d0_2;
import r0.l0_2;

import app.coroutines.e5_2;

import u0.ComposerImpl;
import u0.M0_2;
import u0.d_2;
import u0.e0_2;
import u0.h0_2;
import u0.i0_2;

public abstract class ThemeProvider {

    /**
     * Read by headerSection and BackgroundBrushes; themeContent provides the value, and F3.c_2(5)
     * supplies it when nothing is provided.
     */
    public static final M0_2 localColors;

    static {
        F3.c_2 defaultFactory = new F3.c_2(5);
        localColors = new M0_2(defaultFactory);
    }

    /** Full-size gradient background with a radial glow drawn behind the content. */
    public static final void headerSection(int changed, ComposerImpl composer) {
        C0.d_2 content = l5.b_2.b;
        composer.T(-2035155086);
        int dirty;
        // Bits 6 of changed describe the content parameter. When the caller left them unset,
        // composer.h decides: 4 if content differs from last time, 2 if it matches. For example,
        // changed 0 with unchanged content gives dirty 2.
        if ((changed & 6) == 0) {
            dirty = (composer.h(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Dirty bits 3 equal to 2 mean nothing changed, so when composer.y() allows it, the whole
        // body is skipped and the previous output is kept.
        if ((dirty & 3) == 2 && composer.y()) {
            composer.M();
        } else {
            Color[] backgroundColors = new Color[2];
            Theme theme = (Theme) composer.k(ThemeProvider.localColors);
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.b;
            long surface = theme.surface;
            backgroundColors[0] = new Color(surface);
            backgroundColors[1] = new Color(theme.background);
            // The outer node fills the available size and is painted with a gradient from surface
            // to background, in that order.
            G0.Modifier background = androidx.compose.foundation.a_2.a(fillMaxSize, b4.g_2.D(H5.o_2.f(backgroundColors)));
            F_2 measurePolicy = c0.r_2.e(G0.b_2.P, false);
            int keyHash = composer.P;
            e0_2 localMap = composer.m();
            G0.Modifier materialized = G0.a_2.d(background, composer);
            f1.j.J.getClass();
            f1.n_2 nodeFactory = f1.i_2.b;
            // The node is created from nodeFactory while composer.O marks insertion and is reused
            // otherwise. Its measure policy, locals, key hash and modifier are then set, in that
            // order.
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            d_2.S(f1.i_2.e, measurePolicy, composer);
            d_2.S(f1.i_2.d, localMap, composer);
            f1.h_2 setKeyHash = f1.i_2.f;
            // The key hash is written only on insertion or when the stored value differs, so no
            // redundant update is made.
            if (composer.O || !V5.Intrinsics.a(composer.H(), keyHash)) {
                A.m_2.q(keyHash, composer, keyHash, setKeyHash);
            }
            d_2.S(f1.i_2.c, materialized, composer);
            // The glow layer fades theme.glow to transparent, is positioned with e5_2.a(900, 260)
            // and 900, and is added as a full-size child before the content.
            Color[] glowColors = new Color[2];
            glowColors[0] = new Color(theme.glow);
            long transparent = Color.f;
            glowColors[1] = new Color(transparent);
            List glowList = H5.o_2.f(glowColors);
            long glowCenter = e5_2.a(900.0F, 260.0F);
            c0.r_2.a(androidx.compose.foundation.a_2.a(fillMaxSize, new J_2(glowList, null, glowCenter, 900.0F, 0)), composer, 0);
            // Only the content bits of dirty (mask 0xe) are forwarded along with the content.
            M_2.q(dirty & 0xe, content, composer, true);
        }
        // When composer.r() yields a scope, the ContentLambda lets it re-enter headerSection (mode
        // 1) with the original changed value.
        i0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ContentLambda(changed, 1);
        }
    }

    /**
     * Wraps the app content in its Material3 theme, choosing dark or light
     * colours from the theme-mode setting and the system configuration.
     */
    public static final void themeContent(int changed, ComposerImpl composer) {
        C0.d_2 content = l5.b_2.c;
        composer.T(-1942231346);
        // Same content-flag and skip logic as headerSection, folded into one expression.
        if ((((changed & 6) == 0 ? (composer.h(content) ? 4 : 2) | changed : changed) & 3) == 2 && composer.y()) {
            composer.M();
        } else {
            // Motion is reduced when the system animator duration scale is switched off.
            boolean reducedMotion;
            // A missing setting counts as 1.0, so reduced motion turns on only when the scale is
            // exactly 0.
            if (Settings.Global.getFloat(((Context) composer.k(AndroidCompositionLocals_androidKt.b)).getContentResolver(),
                    "animator_duration_scale", 1.0F) == 0.0F) {
                reducedMotion = true;
            } else {
                reducedMotion = false;
            }
            SupportArtistComposable themeMode = (SupportArtistComposable) ThemeSettings.themeModeState.getValue();
            composer.R(167941539);
            // dark becomes 1 for DARK and 0 for LIGHT; SYSTEM follows the current Configuration,
            // and any other value throws.
            int dark;
            if (themeMode != SupportArtistComposable.DARK) {
                if (themeMode != SupportArtistComposable.LIGHT) {
                    if (themeMode != SupportArtistComposable.SYSTEM) {
                        throw new F4.NoWhenBranchMatchedException();
                    }
                    // UI_MODE_NIGHT_MASK == UI_MODE_NIGHT_YES
                    if ((((Configuration) composer.k(AndroidCompositionLocals_androidKt.a)).uiMode & 0x30) == 32) {
                        dark = 1;
                    } else {
                        dark = 0;
                    }
                } else {
                    dark = 0;
                }
            } else {
                dark = 1;
            }
            // Closes the group opened by R(167941539) around the mode decision.
            composer.p(false);
            ScreenContents accent = (ScreenContents) ThemeSettings.accentState.getValue();
            int elevation = AccentColors.defaultElevation;
            V5.Intrinsics.f("accent", accent);
            Theme theme;
            // Dark mode takes the ready-made palette from AccentColors; light mode builds one from
            // four colours chosen by accent.
            if (dark != 0) {
                theme = AccentColors.colorsFor(accent);
            } else {
                int ordinal = accent.ordinal();
                Color[] palette;
                // Each light palette holds a main colour, a second colour, a light colour equal to
                // the second, and a translucent container colour. Ordinals outside 0 to 3 throw.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                throw new F4.NoWhenBranchMatchedException();
                            }
                            palette = new Color[4];
                            long main = K_2.d(4290926346L);
                            palette[0] = new Color(main);
                            long second = K_2.d(4289939200L);
                            palette[1] = new Color(second);
                            long light = K_2.d(4289939200L);
                            palette[2] = new Color(light);
                            long translucent = K_2.c(532829962);
                            palette[3] = new Color(translucent);
                        } else {
                            palette = new Color[4];
                            long main = K_2.d(4279007800L);
                            palette[0] = new Color(main);
                            long second = K_2.d(4279204406L);
                            palette[1] = new Color(second);
                            long light = K_2.d(4279204406L);
                            palette[2] = new Color(light);
                            long translucent = K_2.c(520911416);
                            palette[3] = new Color(translucent);
                        }
                    } else {
                        palette = new Color[4];
                        long main = K_2.d(4280640491L);
                        palette[0] = new Color(main);
                        long second = K_2.d(4280110808L);
                        palette[1] = new Color(second);
                        long light = K_2.d(4280110808L);
                        palette[2] = new Color(light);
                        long translucent = K_2.c(522544107);
                        palette[3] = new Color(translucent);
                    }
                } else {
                    palette = new Color[4];
                    long main = K_2.d(4285152736L);
                    palette[0] = new Color(main);
                    long second = K_2.d(4284165851L);
                    palette[1] = new Color(second);
                    long light = K_2.d(4284165851L);
                    palette[2] = new Color(light);
                    long translucent = K_2.c(527056352);
                    palette[3] = new Color(translucent);
                }
                // Unwraps each Color back to its packed long for the Theme constructor.
                long paletteAccent = palette[0].a;
                long paletteSecondary = palette[1].a;
                long paletteLight = palette[2].a;
                long paletteContainer = palette[3].a;
                // The light Theme uses fixed neutrals and derives its glow from the main colour
                // through Color.b at 0.1. It passes the light colour twice, matching the repeated
                // slot in the dark palettes.
                theme = new Theme(K_2.d(4294111735L), K_2.d(4293387760L), Color.b(paletteAccent, 0.1F), K_2.d(2667577343L),
                        K_2.d(3355443199L), K_2.c(438510379), K_2.c(1931682603), K_2.d(3959159550L), K_2.d(4294703870L),
                        K_2.c(438510379), K_2.d(4279966498L), K_2.d(3424328482L), K_2.d(2652576546L), paletteAccent,
                        paletteSecondary, Color.c, paletteLight, paletteContainer, K_2.d(4279204406L), paletteLight);
            }
            // The error and on-error colours are the same in both modes; every other colour below
            // comes from the chosen Theme.
            long errorColor = AppColors.colorDanger;
            long onErrorColor = Color.c;
            long accentColor = theme.accent;
            long onAccent = theme.onAccent;
            long accentContainer = theme.accentContainer;
            long accentLight = theme.accentLight;
            long onSurface = theme.onSurface;
            long background = theme.background;
            long surface = theme.surface;
            long surfaceVariant = theme.surfaceVariant;
            long onSurfaceVariant = theme.onSurfaceVariant;
            long outline = theme.outline;
            long outlineVariant = theme.outlineVariant;
            b0_2 colorScheme;
            // In dark mode the scheme is built directly, taking the secondary-container, tertiary,
            // error-container, scrim and surface-container roles from t0.c_2 constants; light mode
            // leaves those roles to d0_2.e.
            if (dark != 0) {
                M0_2 localColorScheme = d0_2.a;
                long secondaryContainer = t0.c_2.g;
                long onSecondaryContainer = t0.c_2.c;
                long tertiary = t0.c_2.o;
                long onTertiary = t0.c_2.d;
                long tertiaryContainer = t0.c_2.p;
                long onTertiaryContainer = t0.c_2.e;
                long errorContainer = t0.c_2.a;
                long onErrorContainer = t0.c_2.b;
                long scrim = t0.c_2.f;
                long surfaceBright = t0.c_2.h;
                long surfaceContainerHigh = t0.c_2.i;
                long surfaceContainerHighest = t0.c_2.j;
                long surfaceContainerLow = t0.c_2.k;
                long surfaceContainerLowest = t0.c_2.l;
                long surfaceDim = t0.c_2.m;
                long surfaceContainer = t0.c_2.n;
                // accentLight fills three consecutive slots and onSurface fills several on-colour
                // roles, so the accent and text colours carry across the scheme.
                colorScheme = new b0_2(accentColor, onAccent, accentContainer, accentLight, accentLight, accentLight, onSurface,
                        secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer,
                        background, onSurface, surface, onSurface, surfaceVariant, onSurfaceVariant, accentColor, onSurface,
                        background, errorColor, onErrorColor, errorContainer, onErrorContainer, outline, outlineVariant, scrim,
                        surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow,
                        surfaceContainerLowest, surfaceDim);
            } else {
                colorScheme = d0_2.e(accentColor, onAccent, accentContainer, accentLight, accentLight, accentLight, onSurface,
                        background, onSurface, surface, onSurface, surfaceVariant, onSurfaceVariant, accentColor, onSurface,
                        background, errorColor, onErrorColor, outline, outlineVariant, -218095744);
            }
            // Provides the Theme, its onSurface colour through l0_2.a, and reducedMotion through
            // ButtonStyles.localReducedMotion, then renders m5.l_2 with the colour scheme inside
            // them.
            d_2.b(new h0_2[]{ThemeProvider.localColors.a(theme), l0_2.a.a(new Color(theme.onSurface)), ButtonStyles.localReducedMotion.a(reducedMotion)},
                    C0.i_2.b(287898510, new m5.l_2(colorScheme), composer), composer, 56);
        }
        // Registers mode 0 so a restart reruns themeContent.
        i0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ContentLambda(changed, 0);
        }
    }
}
