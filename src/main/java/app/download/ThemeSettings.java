/*
 * Two observable preferences that themeContent reads: the accent, starting at VIOLET, and the
 * theme mode, starting at SYSTEM, both created with policy O_2.U.
 */
package app.download;

import u0.O_2;
import u0.b0_2;
import u0.d_2;

/** Observable theme preferences. */
public abstract class ThemeSettings {

    public static final b0_2 accentState;
    public static final b0_2 themeModeState;

    static {
        ScreenContents defaultAccent = ScreenContents.VIOLET;
        O_2 policy = O_2.U;
        accentState = d_2.L(defaultAccent, policy);
        themeModeState = d_2.L(SupportArtistComposable.SYSTEM, policy);
    }
}
