/*
 * Draws an icon for one saved song, chosen by variant. Variant 0 shows a filled or an outlined
 * favourite icon depending on song.isFavorite(), with a matching content description and tint.
 * Each of those two vectors is built from path commands only while its static cache field is null,
 * then stored there and reused. Any other variant shows the icon from app.ui.player.H_2.a() with a
 * description naming the song title. Both branches skip composing when the change flags and
 * composer.y() allow.
 */
package app.playlist.ui;

import B.t0_2;

import app.theme.AppColors;
import app.theme.AppTheme;

import com.branolix.data.local.entity.SavedSongEntity;

import r0.L0_2;

public final class SongActionIcon implements U5.e_2 {
    /**
     * 0 selects the favourite icon; every other value selects the add-to-playlist icon.
     */
    public final int variant;
    public final SavedSongEntity song;

    public SongActionIcon(SavedSongEntity song, int variant) {
        this.variant = variant;
        this.song = song;
    }

    @Override
    public final Object g(Object o, Object o1) {
        G5.z_2 unit = G5.z_2.a;
        SavedSongEntity entity = song;
        switch (variant) {
            case 0:
                {
                    u0.o_2 composer = (u0.o_2) o;
                    // Low two flag bits equal to 2 plus a true composer.y() send this branch to
                    // composer.M() instead of drawing the icon.
                    if ((((Number) o1).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        T0.f_2 icon;
                        if (entity.isFavorite()) {
                            // The cached vector is read first; only a null field leads to the
                            // build below, so the path commands run only while the field is unset.
                            icon = app.ui.player.A_2.a;
                            if (icon == null) {
                                // The builder is named Filled.Favorite and gets four 24.0F
                                // dimensions. The path is closed with h(), attached with its fill,
                                // and then b() produces the vector.
                                T0.e_2 builder = new T0.e_2("Filled.Favorite", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                int defaultFillType = T0.H_2.a;
                                N0.S_2 fill = new N0.S_2(N0.t_2.b);
                                t0_2 path = new t0_2(1);
                                path.s(12.0F, 21.35F);
                                path.r(-1.45F, -1.32F);
                                path.j(5.4F, 15.36F, 2.0F, 12.28F, 2.0F, 8.5F);
                                path.j(2.0F, 5.42F, 4.42F, 3.0F, 7.5F, 3.0F);
                                path.k(1.74F, 0.0F, 3.41F, 0.81F, 4.5F, 2.09F);
                                path.j(13.09F, 3.81F, 14.76F, 3.0F, 16.5F, 3.0F);
                                path.j(19.58F, 3.0F, 22.0F, 5.42F, 22.0F, 8.5F);
                                path.k(0.0F, 3.78F, -3.4F, 6.86F, -8.55F, 11.54F);
                                path.q(12.0F, 21.35F);
                                path.h();
                                T0.e_2.a(builder, path.Q, fill);
                                icon = builder.b();
                                // Stored so later compositions reuse this instance instead of
                                // rebuilding the path.
                                app.ui.player.A_2.a = icon;
                            }
                        } else {
                            // The outlined icon uses the same build-once pattern, with its own
                            // static field so the two vectors never overwrite each other.
                            icon = s4.z_2.a;
                            if (icon == null) {
                                T0.e_2 builder = new T0.e_2("Filled.FavoriteBorder", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                        false, 96);
                                int defaultFillType = T0.H_2.a;
                                N0.S_2 fill = new N0.S_2(N0.t_2.b);
                                t0_2 path = new t0_2(1);
                                path.s(16.5F, 3.0F);
                                path.k(-1.74F, 0.0F, -3.41F, 0.81F, -4.5F, 2.09F);
                                path.j(10.91F, 3.81F, 9.24F, 3.0F, 7.5F, 3.0F);
                                path.j(4.42F, 3.0F, 2.0F, 5.42F, 2.0F, 8.5F);
                                path.k(0.0F, 3.78F, 3.4F, 6.86F, 8.55F, 11.54F);
                                path.q(12.0F, 21.35F);
                                path.r(1.45F, -1.32F);
                                path.j(18.6F, 15.36F, 22.0F, 12.28F, 22.0F, 8.5F);
                                path.j(22.0F, 5.42F, 19.58F, 3.0F, 16.5F, 3.0F);
                                path.h();
                                // The outline is two subpaths in one path: the first ends at the
                                // h() above, and the second starts with this s() call and shares
                                // the same fill.
                                path.s(12.1F, 18.55F);
                                path.r(-0.1F, 0.1F);
                                path.r(-0.1F, -0.1F);
                                path.j(7.14F, 14.24F, 4.0F, 11.39F, 4.0F, 8.5F);
                                path.j(4.0F, 6.5F, 5.5F, 5.0F, 7.5F, 5.0F);
                                path.k(1.54F, 0.0F, 3.04F, 0.99F, 3.57F, 2.36F);
                                path.p(1.87F);
                                path.j(13.46F, 5.99F, 14.96F, 5.0F, 16.5F, 5.0F);
                                path.k(2.0F, 0.0F, 3.5F, 1.5F, 3.5F, 3.5F);
                                path.k(0.0F, 2.89F, -3.14F, 5.74F, -7.9F, 10.05F);
                                path.h();
                                T0.e_2.a(builder, path.Q, fill);
                                icon = builder.b();
                                s4.z_2.a = icon;
                            }
                        }
                        String description = entity.isFavorite() ? "Unfavorite" : "Favorite";
                        long tint;
                        if (entity.isFavorite()) {
                            // Each tint branch opens its own group with a different constant key,
                            // and the single p(false) after the if closes whichever group was
                            // opened.
                            composer.R(-1285358618);
                            tint = ((AppColors) composer.k(AppTheme.LocalColors)).accent;
                        } else {
                            composer.R(-1285357463);
                            tint = ((AppColors) composer.k(AppTheme.LocalColors)).textSecondary;
                        }
                        composer.p(false);
                        L0_2.a(icon, description, null, tint, composer, 0, 4);
                    }
                    // Returns the shared G5.z_2.a value whether the icon was drawn or skipped.
                    return unit;
                }
            default:
                {
                    u0.o_2 composer = (u0.o_2) o;
                    if ((((Number) o1).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        // No favourite state is read here. The tint is always textSecondary, and
                        // the description comes from A.m_2.y given the quoted prefix, the song
                        // title and the closing suffix.
                        L0_2.a(app.ui.player.H_2.a(), A.m_2.y("Add \u201c", entity.getTitle(), "\u201d to playlist"), null,
                                ((AppColors) composer.k(AppTheme.LocalColors)).textSecondary, composer, 0, 4);
                    }
                    return unit;
                }
        }
    }
}
