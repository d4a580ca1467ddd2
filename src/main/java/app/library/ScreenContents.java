/*
 * Emits one of twenty-one fixed pieces of screen content, picked by the id given at construction.
 * These are text labels, image vectors with description strings, a lazily built Previous image,
 * and, for id 16, the SatsAmp title together with a BackHandler.install call. The d_2 wrappers in
 * ComposableLambdas and SupportArtistComposable hold these constants. Each g call reads a composer
 * from its first argument and a flag integer from its second. Each branch emits its content unless
 * the flags and composer.y() allow composer.M() instead, and all paths return G5.z_2.a.
 */
package app.library;

import B.t0_2;

import N0.S_2;

import c0.V_2;
import c0.W_2;
import c0.g0_2;

import r0.L0_2;
import r0.b0_2;
import r0.d0_2;
import r0.l3_2;
import r0.s3_2;
import r0.t3_2;

import app.coroutines.BackHandler;
import app.coroutines.PlaylistIcon;

import app.ui.player.C2_2;
import app.ui.player.D2_2;
import app.ui.player.G2_2;

import app.download.Theme;
import app.download.ThemeProvider;

import app.actions.EmptyAction;

import u0.e0_2;

public final class ScreenContents implements U5.e_2 {
    public static final ScreenContents SUPPORT_ARTIST = new ScreenContents(0);
    public static final ScreenContents LIBRARY_ICON = new ScreenContents(1);
    public static final ScreenContents LIBRARY_TEXT = new ScreenContents(2);
    public static final ScreenContents STREAMS_ICON = new ScreenContents(3);
    public static final ScreenContents STREAMS_TEXT = new ScreenContents(4);
    public static final ScreenContents PLAYLISTS_ICON = new ScreenContents(5);
    public static final ScreenContents PLAYLISTS_TEXT = new ScreenContents(6);
    public static final ScreenContents SETTINGS_ICON = new ScreenContents(7);
    public static final ScreenContents PREVIOUS_ICON = new ScreenContents(8);
    public static final ScreenContents PLAYLIST_ICON = new ScreenContents(9);
    public static final ScreenContents ADD_TO_PLAYLISTS_TEXT = new ScreenContents(10);
    public static final ScreenContents SEARCH_PLAYLISTS_TEXT = new ScreenContents(11);
    public static final ScreenContents SEARCH_ICON = new ScreenContents(12);
    public static final ScreenContents PLAYLIST_NAME_TEXT = new ScreenContents(13);
    public static final ScreenContents IMPORT_MUSIC_TEXT = new ScreenContents(14);
    public static final ScreenContents IMPORT_DESCRIPTION_TEXT = new ScreenContents(15);
    public static final ScreenContents SATSAMP_TITLE = new ScreenContents(16);
    public static final ScreenContents STATIONS_ICON = new ScreenContents(17);
    public static final ScreenContents STATIONS_TEXT = new ScreenContents(18);
    public static final ScreenContents DISCOVER_ICON = new ScreenContents(19);
    public static final ScreenContents DISCOVER_TEXT = new ScreenContents(20);
    /**
     * Branch selector for g. Values 0 to 19 each have their own case, while 20 and any unlisted
     * value fall into the default Discover text branch.
     */
    public final int id;

    public ScreenContents(int i) {
        this.id = i;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        // Read once and shared by the c_2.j size calls in cases 0 and 8, which pass 20 and 32.
        G0.n_2 companion = G0.n_2.a;
        G5.z_2 unit = G5.z_2.a;
        switch (this.id) {
            case 0:
                u0.o_2 composer = (u0.o_2) obj;
                // The mask here is 3 with target 2, unlike the 17 and 16 in ButtonContents. Flags
                // 2 or 6 give 2 and may skip; flags 0, 1 or 3 always emit. The skip path returns
                // directly, the emit path breaks to the shared return, and both yield the same
                // value.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.y()) {
                    // Case 0 takes its tint from the iconTint of the Theme read through
                    // composer.k(ThemeProvider.localColors). Only cases 0 and 9 supply a tint, and
                    // case 9 reads it from a different source.
                    L0_2.a(s4.q_2.a(), "Support artist", androidx.compose.foundation.layout.c_2.j(companion, 20), ((Theme) composer.k(ThemeProvider.localColors)).iconTint, composer, 432, 0);
                    break;
                } else {
                    composer.M();
                    return unit;
                }
            case 1:
                u0.o_2 composer2 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.y()) {
                    // Most icon cases pass a description, null and 0L for the two following
                    // arguments, and the trailing pair 48 and 12. Case 0 instead passes a size, a
                    // tint, and 432 with 0.
                    L0_2.a(app.ui.player.C_2.a(), "Library", null, 0L, composer2, 48, 12);
                    break;
                } else {
                    composer2.M();
                    return unit;
                }
            case 2:
                u0.o_2 composer3 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.y()) {
                    // Every plain label passes only its string and the composer, with 6, 0 and
                    // 131070 as the trailing integers. The same shape repeats in cases 4, 6, 10,
                    // 11, 13, 14, 15, 18 and the default; only the SatsAmp title in case 16
                    // differs.
                    l3_2.b("Library", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                    break;
                } else {
                    composer3.M();
                    return unit;
                }
            case 3:
                u0.o_2 composer4 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.y()) {
                    L0_2.a(app.ui.player.I_2.a(), "Streams", null, 0L, composer4, 48, 12);
                    break;
                } else {
                    composer4.M();
                    return unit;
                }
            case 4:
                u0.o_2 composer5 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.y()) {
                    l3_2.b("Streams", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070);
                    break;
                } else {
                    composer5.M();
                    return unit;
                }
            case 5:
                u0.o_2 composer6 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.y()) {
                    // Cases 5 and 9 both draw PlaylistIcon.icon(), but only case 5 gives it a
                    // description.
                    L0_2.a(PlaylistIcon.icon(), "Playlists", null, 0L, composer6, 48, 12);
                    break;
                } else {
                    composer6.M();
                    return unit;
                }
            case 6:
                u0.o_2 composer7 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.y()) {
                    l3_2.b("Playlists", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 6, 0, 131070);
                    break;
                } else {
                    composer7.M();
                    return unit;
                }
            case 7:
                u0.o_2 composer8 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.y()) {
                    L0_2.a(D2_2.a(), "Appearance settings", null, 0L, composer8, 48, 12);
                    break;
                } else {
                    composer8.M();
                    return unit;
                }
            case 8:
                u0.o_2 composer9 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer9.y()) {
                    // The value read from G2_2.a decides whether the builder below runs. Once a
                    // build has stored into that field, later passes go straight to the draw call
                    // with the same instance.
                    T0.f_2 imageVector = G2_2.a;
                    if (imageVector == null) {
                        // Build the vector once and cache it
                        T0.e_2 builder = new T0.e_2("Filled.SkipPrevious", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFillType = T0.H_2.a;
                        S_2 solidColor = new S_2(N0.t_2.b);
                        // The path calls run in the order written, with pathBuilder7.h() after
                        // each of two runs of commands. The list collected in pathBuilder7.Q is
                        // then passed to builder together with the solid colour.
                        t0_2 pathBuilder7 = new t0_2(1);
                        pathBuilder7.s(6.0f, 6.0f);
                        pathBuilder7.p(2.0f);
                        pathBuilder7.y(12.0f);
                        pathBuilder7.q(6.0f, 18.0f);
                        pathBuilder7.h();
                        pathBuilder7.s(9.5f, 12.0f);
                        pathBuilder7.r(8.5f, 6.0f);
                        pathBuilder7.q(18.0f, 6.0f);
                        pathBuilder7.h();
                        T0.e_2.a(builder, pathBuilder7.Q, solidColor);
                        // builder.b() yields the finished vector. It is stored into G2_2.a before
                        // use, so the next pass finds the field non-null and skips the build.
                        T0.f_2 build = builder.b();
                        G2_2.a = build;
                        imageVector = build;
                    }
                    // Previous is drawn at 32, larger than the 20 used for Support artist in case
                    // 0.
                    L0_2.a(imageVector, "Previous", androidx.compose.foundation.layout.c_2.j(companion, 32), 0L, composer9, 432, 8);
                    break;
                } else {
                    composer9.M();
                    return unit;
                }
            case 9:
                u0.o_2 composer10 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer10.y()) {
                    // Case 9 has no description and takes its tint from field a of the b0_2 read
                    // through composer.k(d0_2.a). Its trailing 4 differs from the 12 used by the
                    // other icon calls.
                    L0_2.a(PlaylistIcon.icon(), null, null, ((b0_2) composer10.k(d0_2.a)).a, composer10, 48, 4);
                    break;
                } else {
                    composer10.M();
                    return unit;
                }
            case 10:
                u0.o_2 composer11 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer11.y()) {
                    l3_2.b("Add to playlists", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 6, 0, 131070);
                    break;
                } else {
                    composer11.M();
                    return unit;
                }
            case 11:
                u0.o_2 composer12 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer12.y()) {
                    l3_2.b("Search playlists...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 6, 0, 131070);
                    break;
                } else {
                    composer12.M();
                    return unit;
                }
            case 12:
                u0.o_2 composer13 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer13.y()) {
                    // Search uses the same argument shape as the Library, Streams and Playlists
                    // icons.
                    L0_2.a(C2_2.a(), "Search", null, 0L, composer13, 48, 12);
                    break;
                } else {
                    composer13.M();
                    return unit;
                }
            case 13:
                u0.o_2 composer14 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer14.y()) {
                    l3_2.b("Playlist name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 6, 0, 131070);
                    break;
                } else {
                    composer14.M();
                    return unit;
                }
            case 14:
                u0.o_2 composer15 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer15.y()) {
                    l3_2.b("Import music", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 6, 0, 131070);
                    break;
                } else {
                    composer15.M();
                    return unit;
                }
            case 15:
                u0.o_2 composer16 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer16.y()) {
                    // Case 15 has the longest fixed string, yet like the other labels it passes no
                    // styling arguments, only nulls and zeros.
                    l3_2.b("Add songs from your device to your library.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer16, 6, 0, 131070);
                    break;
                } else {
                    composer16.M();
                    return unit;
                }
            case 16:
                u0.o_2 composer17 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer17.y()) {
                    // Case 16 is the only branch that builds its own layout. It derives a modifier
                    // from c_2.a and g0_2(3), and a measure policy from c0.m_2.a with alignment
                    // G0.b_2.Z. It then reads composer17.P and composer17.m() before calling
                    // composer17.V().
                    G0.q_2 layout = G0.a_2.b(androidx.compose.foundation.layout.c_2.a, new g0_2(3));
                    G0.h_2 alignment = G0.b_2.Z;
                    W_2 measurePolicy = V_2.a(c0.m_2.a, alignment, composer17, 48);
                    int i = composer17.P;
                    e0_2 managedComposition = composer17.m();
                    G0.q_2 rememberModifier = G0.a_2.d(layout, composer17);
                    f1.j.J.getClass();
                    f1.n_2 constructor = f1.i_2.b;
                    // This V() call is matched by the composer17.p(true) after the title text, the
                    // only p(true) in the branch. The stored action, BackHandler.install and the
                    // title all sit between the two.
                    composer17.V();
                    // composer17.O chooses between passing constructor to l and calling e0, so
                    // constructor is handed over only on the first path.
                    if (composer17.O) {
                        composer17.l(constructor);
                    } else {
                        composer17.e0();
                    }
                    // The measure policy, the result of composer17.m() and the modifier are passed
                    // to u0.d_2.S with f1.i_2.e, d and c, in that order. The key-hash step runs
                    // only when composer17.O is true or V5.j.a(composer17.H(), i) is false.
                    u0.d_2.S(f1.i_2.e, measurePolicy, composer17);
                    u0.d_2.S(f1.i_2.d, managedComposition, composer17);
                    f1.h_2 setCompositeKeyHash = f1.i_2.f;
                    if (composer17.O || !V5.j.a(composer17.H(), i)) {
                        A.m_2.q(i, composer17, i, setCompositeKeyHash);
                    }
                    u0.d_2.S(f1.i_2.c, rememberModifier, composer17);
                    // R(1896788372) and p(false) bracket the stored-action lookup, just as
                    // HomeSections brackets each of its branches.
                    composer17.R(1896788372);
                    // When H() yields the sentinel u0.l_2.a, a new EmptyAction(2) is created and
                    // passed to b0. Otherwise the object H() returned is reused, so a fresh action
                    // is built only when the sentinel is seen.
                    Object nextSlot = composer17.H();
                    if (nextSlot == u0.l_2.a) {
                        nextSlot = new EmptyAction(2);
                        composer17.b0(nextSlot);
                    }
                    U5.a_2 action = (U5.a_2) nextSlot;
                    composer17.p(false);
                    // The action from that lookup is passed along with 6 as the flag value.
                    BackHandler.install(action, null, composer17, 6);
                    o1.H_2 style = ((s3_2) composer17.k(t3_2.a)).h;
                    t1.k_2 bold = t1.k_2.T;
                    // The title reads textColor from the same provider that case 0 uses for
                    // iconTint, and passes the value named bold with style h. It uses 196614 and
                    // 65498 where the plain labels use 6 and 131070.
                    l3_2.b("SatsAmp", null, ((Theme) composer17.k(ThemeProvider.localColors)).textColor, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer17, 196614, 0, 65498);
                    composer17.p(true);
                    break;
                } else {
                    composer17.M();
                    return unit;
                }
            case 17:
                u0.o_2 composer18 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer18.y()) {
                    L0_2.a(app.ui.player.K_2.a(), "Stations", null, 0L, composer18, 48, 12);
                    break;
                } else {
                    composer18.M();
                    return unit;
                }
            case 18:
                u0.o_2 composer19 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer19.y()) {
                    l3_2.b("Stations", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer19, 6, 0, 131070);
                    break;
                } else {
                    composer19.M();
                    return unit;
                }
            case 19:
                u0.o_2 composer20 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer20.y()) {
                    L0_2.a(s4.y_2.a(), "Discover", null, 0L, composer20, 48, 12);
                    break;
                } else {
                    composer20.M();
                    return unit;
                }
            // Reached for id 20 and for any id not matched above.
            default:
                u0.o_2 composer21 = (u0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer21.y()) {
                    l3_2.b("Discover", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer21, 6, 0, 131070);
                    break;
                } else {
                    composer21.M();
                    return unit;
                }
        }
        // Reached by the break of each emitting branch; the skip paths have already returned this
        // same unit.
        return unit;
    }
}
