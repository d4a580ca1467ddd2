/*
 * Maps each ScreenContents value, by ordinal, to a fixed Theme; themeContent calls it only when
 * dark mode is in effect. Every palette takes surface and background from AppColors and shares the
 * same neutral entries and overlay. The palettes differ only in their glow and in the arguments
 * from the fourteenth onward, except the nineteenth, which is the same in all four. An ordinal
 * outside 0 to 3 throws NoWhenBranchMatchedException.
 */
package app.download;

import N0.Color;
import N0.K_2;

/** Resolves concrete [Theme] instances for each [ScreenContents]. */
public abstract class AccentColors {

    public static final int defaultElevation = 0;
    /**
     * Passed as the sixteenth Theme argument by ordinals 1, 2 and 3; ordinal 0 puts Color.c in
     * that slot instead.
     */
    public static final long defaultAccent = K_2.d(4279505945L);

    /**
     * The branches test 0, then 2, then 3, and ordinal 1 is handled last by falling out of the
     * not-1 block. A new ScreenContents constant needs its own branch here, or it throws.
     */
    public static Theme colorsFor(ScreenContents accent) {
        int ordinal = accent.ordinal();
        if (ordinal == 0) {
            long surface = AppColors.colorPrimary;
            long background = AppColors.colorSecondary;
            // The glow is derived, through Color.b with factor 0.14, from the same colour passed
            // as the fourteenth argument. The other palettes use 0.13 or 0.12 in the same way.
            long glow = Color.b(K_2.d(4286336511L), 0.14f);
            long overlay = K_2.c(268435455);
            return new Theme(
                    surface,
                    background,
                    glow,
                    overlay,
                    K_2.c(402653183),
                    K_2.c(452984831),
                    K_2.c(1560281087),
                    K_2.d(3860536098L),
                    AppColors.colorSurface,
                    K_2.c(352321535),
                    Color.c,
                    K_2.d(4292467166L),
                    K_2.d(4287401110L),
                    K_2.d(4286336511L),
                    K_2.d(4287522559L),
                    Color.c,
                    K_2.d(4289170431L),
                    K_2.c(696012287),
                    K_2.d(4281648985L),
                    K_2.d(4289170431L)
            );
        }
        // Every path inside this block returns or throws for ordinals 2 and 3, so only ordinal 1
        // gets past it.
        if (ordinal != 1) {
            if (ordinal == 2) {
                long surface = AppColors.colorPrimary;
                long background = AppColors.colorSecondary;
                long glow = Color.b(K_2.d(4280264789L), 0.13f);
                long overlay = K_2.c(268435455);
                return new Theme(
                        surface,
                        background,
                        glow,
                        overlay,
                        K_2.c(402653183),
                        K_2.c(452984831),
                        K_2.c(1560281087),
                        K_2.d(3860536098L),
                        AppColors.colorSurface,
                        K_2.c(352321535),
                        Color.c,
                        K_2.d(4292467166L),
                        K_2.d(4287401110L),
                        K_2.d(4280264789L),
                        K_2.d(4281056612L),
                        defaultAccent,
                        K_2.d(4284209546L),
                        K_2.c(689940565),
                        K_2.d(4281648985L),
                        K_2.d(4284209546L)
                );
            }
            if (ordinal != 3) {
                // Reached for any ordinal other than 0 to 3; ordinal 1 never enters this block.
                throw new F4.NoWhenBranchMatchedException();
            }
            long surface = AppColors.colorPrimary;
            long background = AppColors.colorSecondary;
            long glow = Color.b(K_2.d(4294538006L), 0.12f);
            long overlay = K_2.c(268435455);
            return new Theme(
                    surface,
                    background,
                    glow,
                    overlay,
                    K_2.c(402653183),
                    K_2.c(452984831),
                    K_2.c(1560281087),
                    K_2.d(3860536098L),
                    AppColors.colorSurface,
                    K_2.c(352321535),
                    Color.c,
                    K_2.d(4292467166L),
                    K_2.d(4287401110L),
                    K_2.d(4294538006L),
                    K_2.d(4294675004L),
                    defaultAccent,
                    K_2.d(4294947710L),
                    K_2.c(704213782),
                    K_2.d(4281648985L),
                    K_2.d(4294947710L)
            );
        }
        // Ordinal 1 lands here: it fails the first test and skips the not-1 block. Its glow factor
        // is 0.13, and as in every palette the seventeenth and twentieth arguments repeat one
        // value.
        long surface = AppColors.colorPrimary;
        long background = AppColors.colorSecondary;
        long glow = Color.b(K_2.d(4283203071L), 0.13f);
        long overlay = K_2.c(268435455);
        return new Theme(
                surface,
                background,
                glow,
                overlay,
                K_2.c(402653183),
                K_2.c(452984831),
                K_2.c(1560281087),
                K_2.d(3860536098L),
                AppColors.colorSurface,
                K_2.c(352321535),
                Color.c,
                K_2.d(4292467166L),
                K_2.d(4287401110L),
                K_2.d(4283203071L),
                K_2.d(4284715263L),
                defaultAccent,
                K_2.d(4287870207L),
                K_2.c(692878847),
                K_2.d(4281648985L),
                K_2.d(4287870207L)
        );
    }
}
