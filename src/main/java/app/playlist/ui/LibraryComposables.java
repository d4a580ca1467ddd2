/*
 * Supplies the library view's fixed composable pieces as eighteen static Function2 instances that
 * differ only in kind: titles, labels, a hint, and several icons. Each invoke casts its first
 * argument to u0.o_2 and its second to a Number, then branches on kind. Text branches hand a
 * string to l3_2.b. Icon branches hand an icon, an optional description, a modifier and a tint to
 * L0_2.a. Most tints come from the Theme read through ThemeProvider.localTheme, but some branches
 * pass 0L or another source. Every branch returns Unit, and the only outside state it writes is
 * the refresh icon cached in y2_2.a.
 */
package app.playlist.ui;

import B.t0_2;

import app.download.Theme;
import app.download.ThemeProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r0.L0_2;
import r0.l3_2;

import app.coroutines.R7;

import app.ui.player.C2_2;
import app.ui.player.D2_2;
import app.ui.player.E2_2;
import app.ui.player.y2_2;

public final class LibraryComposables implements Function2 {
    public static final LibraryComposables addToPlaylistsTitle = new LibraryComposables(7);
    public static final LibraryComposables appearanceButton = new LibraryComposables(17);
    public static final LibraryComposables backButton = new LibraryComposables(6);
    public static final LibraryComposables deleteButton = new LibraryComposables(10);
    public static final LibraryComposables deleteHint = new LibraryComposables(4);
    public static final LibraryComposables deleteIconButton = new LibraryComposables(16);
    public static final LibraryComposables emptyIconContent = new LibraryComposables(5);
    public static final LibraryComposables exitSelectionButton = new LibraryComposables(9);
    public static final LibraryComposables importFolderLabel = new LibraryComposables(12);
    public static final LibraryComposables importSongsLabel = new LibraryComposables(11);
    public static final LibraryComposables libraryTitleBar = new LibraryComposables(0);
    public static final LibraryComposables playButton = new LibraryComposables(1);
    public static final LibraryComposables playlistNameLabel = new LibraryComposables(8);
    public static final LibraryComposables refreshIcon = new LibraryComposables(15);
    public static final LibraryComposables refreshLabel = new LibraryComposables(14);
    public static final LibraryComposables searchIcon = new LibraryComposables(3);
    public static final LibraryComposables searchPlaceholder = new LibraryComposables(2);
    public static final LibraryComposables shuffleButton = new LibraryComposables(13);
    /**
     * Selects the branch of invoke. Values 0 to 16 each have their own case, and 17, like any
     * other value, falls to the default branch.
     */
    public final int kind;

    /**
     * Stores kind without a check. The static fields above are the instances created here, one for
     * each kind from 0 to 17.
     */
    public LibraryComposables(int kind) {
        this.kind = kind;
    }

    /**
     * Every branch begins with the same guard. When the low two bits of changedArg equal 2 and
     * composer.y() returns true, composer.M() is called and nothing else is emitted. For example,
     * a changed value of 6 gives 6 & 3 = 2 and takes that path if y() agrees, while 7 gives 3 and
     * always emits.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Title text "Library", passed with t1.k_2.U and trailing numbers 196614, 3120 and
            // 120798, unlike the plain text branches, which pass 6, 0 and 131070.
            case 0:
                {
                    u0.o_2 composer = (u0.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        l3_2.b("Library", null, 0L, 0L, null, t1.k_2.U, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                                null, composer, 196614, 3120, 120798);
                    }
                    return unit;
                }
            // Icon from s4.r_2 with no description, tinted with the theme accent color.
            // SortDirectionIcon also uses this factory for its ascending case.
            case 1:
                {
                    u0.o_2 composer = (u0.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        T0.f_2 icon = s4.r_2.a();
                        // The Theme is read from the composer on each emission, so a change of
                        // theme reaches the tint the next time this runs.
                        long tint = ((Theme) composer.k(ThemeProvider.localTheme)).accentColor;
                        // The modifier here is the result of c_2.j applied to G0.n_2.a with 16,
                        // which SortDirectionIcon also passes for its arrows.
                        L0_2.a(icon, null, androidx.compose.foundation.layout.c_2.j(G0.n_2.a, 16), tint, composer, 432, 0);
                    }
                    return unit;
                }
            // Search placeholder text. Like the other plain text branches, it passes only the
            // string and the composer, with the fixed trailing numbers 6, 0 and 131070.
            case 2:
                {
                    u0.o_2 composer = (u0.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        l3_2.b("Search songs & playlists...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            // Icon from C2_2 described as "Search", tinted with the theme icon color and given no
            // modifier.
            case 3:
                {
                    u0.o_2 composer = (u0.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        L0_2.a(C2_2.a(), "Search", null, ((Theme) composer.k(ThemeProvider.localTheme)).iconColor, composer, 48, 4);
                    }
                    return unit;
                }
            // Hint about the two delete choices for a folder group: delete only the group and keep
            // its songs in All Songs, or also delete the songs and their files.
            case 4:
                {
                    u0.o_2 composer = (u0.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        l3_2.b("You can delete just the folder group \u2014 the songs stay in All Songs \u2014 or delete the songs and their files too.",
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                                0, 131070);
                    }
                    return unit;
                }
            // Icon from app.ui.player.H_2 with no description, tinted with the theme accent color
            // rather than the icon color.
            case 5:
                {
                    u0.o_2 composer = (u0.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        L0_2.a(app.ui.player.H_2.a(), null, null, ((Theme) composer.k(ThemeProvider.localTheme)).accentColor, composer, 48, 4);
                    }
                    return unit;
                }
            // Icon from R7 described as "Back". It passes 0L as the tint and 12 as the last
            // argument, while the themed icons pass a color and 4.
            case 6:
                {
                    u0.o_2 composer = (u0.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        L0_2.a(R7.a(), "Back", null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            // Cases 7, 8, 11, 12 and 14 differ only in the string they pass. None of them reads
            // the Theme, and all use the same trailing numbers as the placeholder text.
            case 7:
                {
                    u0.o_2 composer = (u0.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        l3_2.b("Add to playlists", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            case 8:
                {
                    u0.o_2 composer = (u0.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        l3_2.b("Playlist name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            // Icon from s4.t_2 described as "Exit playlist selection", tinted with the theme icon
            // color.
            case 9:
                {
                    u0.o_2 composer = (u0.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        L0_2.a(s4.t_2.a(), "Exit playlist selection", null, ((Theme) composer.k(ThemeProvider.localTheme)).iconColor, composer, 48, 4);
                    }
                    return unit;
                }
            // Icon from s4.v_2 described as "Delete". Case 16 reuses the same factory without a
            // description and with a different tint source.
            case 10:
                {
                    u0.o_2 composer = (u0.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        L0_2.a(s4.v_2.a(), "Delete", null, ((Theme) composer.k(ThemeProvider.localTheme)).iconColor, composer, 48, 4);
                    }
                    return unit;
                }
            case 11:
                {
                    u0.o_2 composer = (u0.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        l3_2.b("Import songs\u2026", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            case 12:
                {
                    u0.o_2 composer = (u0.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        l3_2.b("Import folder\u2026", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            // Icon from E2_2 described as "Shuffle play", with 0L as its tint, like the back icon.
            case 13:
                {
                    u0.o_2 composer = (u0.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        L0_2.a(E2_2.a(), "Shuffle play", null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            case 14:
                {
                    u0.o_2 composer = (u0.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        l3_2.b("Refresh imported folders", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            // Refresh icon with no description and a 0L tint. Unlike the other icons, it is
            // assembled here from a vector path instead of being taken from a factory call.
            case 15:
                {
                    u0.o_2 composer = (u0.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        // The refresh icon is built on first use and cached in its static field
                        T0.f_2 icon = y2_2.a;
                        // Only when y2_2.a is still null is the path built. Otherwise the stored
                        // icon is reused, so the path calls below run once per stored value.
                        if (icon == null) {
                            // The builder gets the name "Filled.Refresh" and four 24.0F values.
                            // The coordinates given to the path calls below are in that same
                            // 24-unit range.
                            T0.e_2 builder = new T0.e_2("Filled.Refresh", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = T0.H_2.a;
                            N0.S_2 fill = new N0.S_2(N0.t_2.b);
                            t0_2 path = new t0_2(1);
                            path.s(17.65F, 6.35F);
                            path.j(16.2F, 4.9F, 14.21F, 4.0F, 12.0F, 4.0F);
                            path.k(-4.42F, 0.0F, -7.99F, 3.58F, -7.99F, 8.0F);
                            path.u(3.57F, 8.0F, 7.99F, 8.0F);
                            path.k(3.73F, 0.0F, 6.84F, -2.55F, 7.73F, -6.0F);
                            path.p(-2.08F);
                            path.k(-0.82F, 2.33F, -3.04F, 4.0F, -5.65F, 4.0F);
                            path.k(-3.31F, 0.0F, -6.0F, -2.69F, -6.0F, -6.0F);
                            path.u(2.69F, -6.0F, 6.0F, -6.0F);
                            path.k(1.66F, 0.0F, 3.14F, 0.69F, 4.22F, 1.78F);
                            path.q(13.0F, 11.0F);
                            path.p(7.0F);
                            path.x(4.0F);
                            path.r(-2.35F, 2.35F);
                            path.h();
                            // The finished path list is added to the builder with the fill. The
                            // built icon is then stored in y2_2.a, so later compositions skip
                            // straight to the draw call.
                            T0.e_2.a(builder, path.Q, fill);
                            icon = builder.b();
                            y2_2.a = icon;
                        }
                        L0_2.a(icon, null, null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            // The delete icon again, without a description. Its tint is field w of the value read
            // through r0.d0_2.a instead of the app Theme, so it does not follow ThemeProvider's
            // colors.
            case 16:
                {
                    u0.o_2 composer = (u0.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        L0_2.a(s4.v_2.a(), null, null, ((r0.b0_2) composer.k(r0.d0_2.a)).w, composer, 48, 4);
                    }
                    return unit;
                }
            // Reached by kind 17, the appearanceButton instance, and by any unexpected kind. It
            // emits the D2_2 icon described as "Appearance settings", tinted with the theme icon
            // color.
            default:
                {
                    u0.o_2 composer = (u0.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        L0_2.a(D2_2.a(), "Appearance settings", null, ((Theme) composer.k(ThemeProvider.localTheme)).iconColor, composer, 48, 4);
                    }
                    return unit;
                }
        }
    }
}
