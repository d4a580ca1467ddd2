/*
 * Builds gradient brushes from colour lists: backgroundGradient from the current Theme, and the
 * static block from fixed AppColors values.
 */
package app.download;

import N0.C_2;
import N0.Color;

import java.util.List;

import u0.ComposerImpl;

/** Reusable gradient brushes. */
public abstract class BackgroundBrushes {

    /** Gradient brush between the theme's two accent colours. */
    public static C_2 backgroundGradient(final ComposerImpl composer) {
        // Opens a group that the p(false) call before the return closes; the two calls must stay
        // paired.
        composer.R(-1955397219);

        // Reads the Theme provided through ThemeProvider.localColors, so the brush follows
        // whatever themeContent supplied.
        Theme colors = (Theme) composer.k(ThemeProvider.localColors);

        List colors2 = H5.o_2.f(new Color[]{
                new Color(colors.accent),
                new Color(colors.accentSecondary)
        });

        C_2 brush = new C_2(colors2, 0L, 9187343241974906880L, 0);
        composer.p(false);
        return brush;
    }

    static {
        // Runs once at class load and does not depend on any Theme.
        H5.o_2.f(new Color[]{
                new Color(AppColors.colorViolet),
                new Color(AppColors.colorSuccess),
                new Color(AppColors.colorError)
        });

        b4.g_2.A(H5.o_2.f(new Color[]{
                new Color(AppColors.colorViolet),
                new Color(AppColors.colorSuccess),
                new Color(AppColors.colorError)
        }), 0f, 14);

        b4.g_2.D(H5.o_2.f(new Color[]{
                new Color(AppColors.colorSurface),
                new Color(AppColors.colorBackground)
        }));
    }
}
