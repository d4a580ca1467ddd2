/*
 * g emits one of eight layouts picked by kind. Kind 0 emits an "Enabled" row bound to the Boolean
 * holder in state, a "Refresh chance" percentage and h2_2.b bound to the Float holder in extra,
 * and one item per MatchingMode bound to payload. Kind 1 emits two buttons built from a
 * LibraryViewModel and a PlaylistEntity, and kind 2 emits one button running ProfileActions. Kinds
 * 3, 4 and 6 emit a rename-confirm button, kind 5 emits a card, and any other kind emits an
 * optional button from state plus a button running extra. In kinds 0 to 4 and 6, a callback is
 * built only when composer.H() yields the u0.l_2.a marker or a key check returns true; otherwise
 * the object H() returned is used.
 */
package app.ui;

import app.download.Dimens;
import app.download.Theme;
import app.download.ThemeProvider;
import app.model.Station;
import app.model.StreamEntry;
import app.model.WavlakeArtist;
import app.nostr.feed.MatchingMode;
import app.playlist.ui.ComposableSingletons;
import app.playlist.ui.LibraryViewModel;
import app.playlist.ui.PlaylistDialogAction;
import app.playlist.ui.ValueEmitter;
import app.playlist.ui2.PlaylistComposables;
import app.playlist.ui2.PlaylistManagerViewModel;
import app.scanner.StateUpdater;
import app.station.StationDialogLambdas;
import app.stream.StreamDialogLambdas;
import app.wallet2.DialogButtonLabel;
import app.wallet2.NostrTaskRunner;
import app.wallet2.ProfileActions;
import com.branolix.data.local.entity.PlaylistEntity;

import r0.B1_2;
import r0.h2_2;
import r0.l3_2;
import r0.s3_2;
import r0.t3_2;

/**
 * Composable body shared by several screens; {@code kind} selects which content is emitted.
 */
public final class DiscoverContent implements U5.e_2 {
    /**
     * Values 0 to 6 each have their own case, and every other value reaches the code after the
     * switch.
     */
    public final int kind;
    /**
     * extra, state and payload are untyped and are cast per kind: for example, state is a Boolean
     * holder in kind 0 but a U5.a_2 or null after the switch.
     */
    public final Object extra;
    public final Object state;
    public final Object payload;

    /**
     * Stores collector in extra and the holder in state, one way to fill kinds 3, 4 and 6, which
     * read extra as U5.c_2 and state as the edited name.
     */
    public DiscoverContent(U5.c_2 collector, u0.U_2 state, Object payload, int kind) {
        this.kind = kind;
        this.extra = collector;
        this.state = state;
        this.payload = payload;
    }

    /**
     * Puts first in state and second in extra, the reverse of the other general constructors; kind
     * 5 relies on this to take the artist from state and the view model from extra.
     */
    public DiscoverContent(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.state = first;
        this.extra = second;
        this.payload = third;
    }

    /**
     * first goes to extra, second to payload and the holder to state.
     */
    public DiscoverContent(Object first, Object second, u0.U_2 state, int kind) {
        this.kind = kind;
        this.extra = first;
        this.payload = second;
        this.state = state;
    }

    /**
     * Fixes kind 2; the view model goes to payload, and both holders are later handed to the
     * ProfileActions callback built in that case.
     */
    public DiscoverContent(PlaylistManagerViewModel viewModel, u0.U_2 state, u0.U_2 other) {
        this.kind = 2;
        this.payload = viewModel;
        this.state = state;
        this.extra = other;
    }

    @Override
    public final Object g(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                u0.o_2 composer = (u0.o_2) p0;
                // When the low two bits of the second argument equal 2 and composer.y() returns
                // true, the branch only calls composer.M() and emits nothing; a value such as 0 or
                // 3 emits the full layout instead. Every kind begins with this same check.
                if ((((Number) p1).intValue() & 3) == 2 && composer.y()) {
                    composer.M();
                } else {
                    G0.n_2 modifier = G0.n_2.a;
                    c0.x columnPolicy = c0.v_2.a(c0.m_2.c, G0.b_2.b0, composer, 0);
                    int hash = composer.P;
                    u0.e0_2 localTheme = composer.m();
                    G0.q_2 modifier2 = G0.a_2.d(modifier, composer);
                    f1.j.J.getClass();
                    f1.n_2 setDensity = f1.i_2.b;
                    // Each composer.V() is closed by a later composer.p(true), and each
                    // composer.R(key) by composer.p(false). This kind opens three of each, so
                    // moving or removing a line must keep these pairs balanced.
                    composer.V();
                    if (composer.O) {
                        composer.l(setDensity);
                    } else {
                        composer.e0();
                    }
                    f1.h_2 setPolicy = f1.i_2.e;
                    u0.d_2.S(setPolicy, columnPolicy, composer);
                    f1.h_2 setLocals = f1.i_2.d;
                    u0.d_2.S(setLocals, localTheme, composer);
                    f1.h_2 setModifier = f1.i_2.f;
                    // A.m_2.q runs when composer.O is true or when composer.H() differs from the
                    // hash read from composer.P before this node.
                    if (composer.O || !V5.j.a(composer.H(), hash)) {
                        A.m_2.q(hash, composer, hash, setModifier);
                    }
                    f1.h_2 applyModifier = f1.i_2.c;
                    u0.d_2.S(applyModifier, modifier2, composer);
                    o1.H_2 descriptionStyle = ((s3_2) composer.k(t3_2.a)).l;
                    u0.M0_2 localColors = ThemeProvider.localColors;
                    // The description uses the style in field l of the value read through t3_2.a
                    // and is coloured with the theme's secondaryText; the later labels use
                    // primaryText.
                    l3_2.b("Genre-matched Wavlake picks appear on the Player for compatible stations. Tapping plays — stations are never interrupted.", null, ((Theme) composer.k(localColors)).secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 6, 0, 65530);
                    c0.e_2.a(androidx.compose.foundation.layout.c_2.d(modifier, 12), composer);
                    G0.h_2 verticalAlignment = G0.b_2.Z;
                    c0.W_2 rowPolicy = c0.V_2.a(c0.m_2.a, verticalAlignment, composer, 48);
                    int hash2 = composer.P;
                    u0.e0_2 localTheme2 = composer.m();
                    G0.q_2 modifier3 = G0.a_2.d(modifier, composer);
                    composer.V();
                    if (composer.O) {
                        composer.l(setDensity);
                    } else {
                        composer.e0();
                    }
                    u0.d_2.S(setPolicy, rowPolicy, composer);
                    u0.d_2.S(setLocals, localTheme2, composer);
                    if (composer.O || !V5.j.a(composer.H(), hash2)) {
                        A.m_2.q(hash2, composer, hash2, setModifier);
                    }
                    u0.d_2.S(applyModifier, modifier3, composer);
                    l3_2.b("Enabled", c0.X_2.a(c0.X_2.a, modifier), ((Theme) composer.k(localColors)).primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131064);
                    u0.U_2 enabledState = (u0.U_2) this.state;
                    // The value is unboxed straight away, so the holder in state must contain a
                    // non-null Boolean or this line throws NullPointerException.
                    boolean enabled = (Boolean) enabledState.getValue();
                    composer.R(1793264819);
                    // No key is checked here: a StateUpdater is built and stored with b0 only when
                    // H() returns the u0.l_2.a marker, and the same rule applies to the chance
                    // callback below.
                    Object onEnabledChange = composer.H();
                    u0.O_2 empty = u0.l_2.a;
                    if (onEnabledChange == empty) {
                        onEnabledChange = new StateUpdater(enabledState, 9);
                        composer.b0(onEnabledChange);
                    }
                    U5.c_2 onToggle = (U5.c_2) onEnabledChange;
                    composer.p(false);
                    androidx.compose.material3.a_2.a(enabled, onToggle, null, null, false, null, null, composer, 48);
                    composer.p(true);
                    float spacing = 8;
                    c0.e_2.a(androidx.compose.foundation.layout.c_2.d(modifier, spacing), composer);
                    u0.U_2 chanceState = (u0.U_2) this.extra;
                    // Scaling by 100 and then truncating means a stored 0.257 becomes (int) 25.7 =
                    // 25, shown as "Refresh chance: 25%", while 1.0 shows 100%.
                    l3_2.b(s.u_2.c("Refresh chance: ", (int) (((Number) chanceState.getValue()).floatValue() * 100), "%"), null, ((Theme) composer.k(localColors)).primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                    float chanceValue = ((Number) chanceState.getValue()).floatValue();
                    composer.R(1396764056);
                    Object onChanceChange = composer.H();
                    if (onChanceChange == empty) {
                        onChanceChange = new StateUpdater(chanceState, 10);
                        composer.b0(onChanceChange);
                    }
                    U5.c_2 onChance = (U5.c_2) onChanceChange;
                    composer.p(false);
                    // The same value feeds h2_2.b together with a6.a_2(0.0F, 1.0F); values between
                    // those two give the 0 to 100 percentage shown above.
                    h2_2.b(chanceValue, onChance, null, false, new a6.a_2(0.0F, 1.0F), 0, null, null, null, composer, 48);
                    float smallSpacing = 4;
                    c0.e_2.a(androidx.compose.foundation.layout.c_2.d(modifier, smallSpacing), composer);
                    l3_2.b("Matching", null, ((Theme) composer.k(localColors)).primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                    c0.e_2.a(androidx.compose.foundation.layout.c_2.d(modifier, smallSpacing), composer);
                    c0.W_2 chipRowPolicy = c0.V_2.a(c0.m_2.g(spacing), G0.b_2.Y, composer, 6);
                    int hash3 = composer.P;
                    u0.e0_2 localTheme3 = composer.m();
                    G0.q_2 modifier4 = G0.a_2.d(modifier, composer);
                    composer.V();
                    if (composer.O) {
                        composer.l(setDensity);
                    } else {
                        composer.e0();
                    }
                    u0.d_2.S(setPolicy, chipRowPolicy, composer);
                    u0.d_2.S(setLocals, localTheme3, composer);
                    if (composer.O || !V5.j.a(composer.H(), hash3)) {
                        A.m_2.q(hash3, composer, hash3, setModifier);
                    }
                    u0.d_2.S(applyModifier, modifier4, composer);
                    composer.R(1793288870);
                    // One item is emitted per MatchingMode entry, in entries order. Each iteration
                    // opens its own R group, which closes at the p(false) before B1_2.k, nested in
                    // the group opened just above.
                    for (MatchingMode mode : (Iterable<MatchingMode>) MatchingMode.entries) {
                        composer.R(384873902);
                        // A new NostrTaskRunner is built when composer.f(mode) returns true or H()
                        // gives the marker. The item's content pairs the same mode and payload
                        // holder in SavedSongCount variant 2.
                        boolean changed = composer.f(mode);
                        Object onSelect = composer.H();
                        u0.U_2 matchingModeState = (u0.U_2) this.payload;
                        if (changed || onSelect == empty) {
                            onSelect = new NostrTaskRunner(mode, 4, matchingModeState);
                            composer.b0(onSelect);
                        }
                        U5.a_2 action = (U5.a_2) onSelect;
                        composer.p(false);
                        B1_2.k(action, null, false, null, null, null, null, null, null, C0.i_2.b(1238853290, new SavedSongCount(mode, 2, matchingModeState), composer), composer, 805306368, 510);
                    }
                    // This closes the group opened before the loop; the two p(true) calls then
                    // close the node built with chipRowPolicy and the one built with columnPolicy,
                    // in that order.
                    composer.p(false);
                    composer.p(true);
                    composer.p(true);
                }
                return G5.z_2.a;
            }
            case 1: {
                u0.o_2 composer = (u0.o_2) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.y()) {
                    composer.M();
                } else {
                    G0.g_2 horizontalArrangement = G0.b_2.d0;
                    G0.n_2 modifier = G0.n_2.a;
                    c0.x columnPolicy = c0.v_2.a(c0.m_2.c, horizontalArrangement, composer, 48);
                    int hash = composer.P;
                    u0.e0_2 localTheme = composer.m();
                    G0.q_2 modifier2 = G0.a_2.d(modifier, composer);
                    f1.j.J.getClass();
                    f1.n_2 setDensity = f1.i_2.b;
                    composer.V();
                    if (composer.O) {
                        composer.l(setDensity);
                    } else {
                        composer.e0();
                    }
                    u0.d_2.S(f1.i_2.e, columnPolicy, composer);
                    u0.d_2.S(f1.i_2.d, localTheme, composer);
                    f1.h_2 setModifier = f1.i_2.f;
                    if (composer.O || !V5.j.a(composer.H(), hash)) {
                        A.m_2.q(hash, composer, hash, setModifier);
                    }
                    u0.d_2.S(f1.i_2.c, modifier2, composer);
                    composer.R(-1658156029);
                    LibraryViewModel playlistLibrary = (LibraryViewModel) this.extra;
                    // Both PlaylistDialogAction callbacks are rebuilt when
                    // composer.h(playlistLibrary) or composer.f(playlist) returns true. Variants 0
                    // and 1 take the same three inputs and differ only in the final argument and
                    // in their labels, contentLambda14 and contentLambda15.
                    boolean changed = composer.h(playlistLibrary);
                    PlaylistEntity playlist = (PlaylistEntity) this.payload;
                    boolean changed2 = changed | composer.f(playlist);
                    Object onSharePlaylist = composer.H();
                    u0.O_2 empty = u0.l_2.a;
                    u0.U_2 selectedPlaylistState = (u0.U_2) this.state;
                    if (changed2 || onSharePlaylist == empty) {
                        onSharePlaylist = new PlaylistDialogAction(playlistLibrary, playlist, selectedPlaylistState, 0);
                        composer.b0(onSharePlaylist);
                    }
                    U5.a_2 action = (U5.a_2) onSharePlaylist;
                    composer.p(false);
                    B1_2.k(action, null, false, null, null, null, null, null, null, ComposableSingletons.contentLambda14, composer, 805306368, 510);
                    composer.R(-1658146366);
                    boolean changed3 = composer.h(playlistLibrary) | composer.f(playlist);
                    Object onMakePublic = composer.H();
                    if (changed3 || onMakePublic == empty) {
                        onMakePublic = new PlaylistDialogAction(playlistLibrary, playlist, selectedPlaylistState, 1);
                        composer.b0(onMakePublic);
                    }
                    U5.a_2 action2 = (U5.a_2) onMakePublic;
                    composer.p(false);
                    B1_2.k(action2, null, false, null, null, null, null, null, null, ComposableSingletons.contentLambda15, composer, 805306368, 510);
                    composer.p(true);
                }
                return G5.z_2.a;
            }
            case 2: {
                u0.o_2 composer = (u0.o_2) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.y()) {
                    composer.M();
                } else {
                    composer.R(1407246417);
                    PlaylistManagerViewModel profileViewModel = (PlaylistManagerViewModel) this.payload;
                    // ProfileActions variant 4 gets the view model and both holders; it is rebuilt
                    // when composer.h(profileViewModel) returns true or H() gives the empty
                    // marker.
                    boolean changed = composer.h(profileViewModel);
                    Object onResolved = composer.H();
                    if (changed || onResolved == u0.l_2.a) {
                        onResolved = new ProfileActions((Object) profileViewModel, (Object) (u0.U_2) this.state, (u0.U_2) this.extra, 4);
                        composer.b0(onResolved);
                    }
                    U5.a_2 action = (U5.a_2) onResolved;
                    composer.p(false);
                    B1_2.k(action, null, false, null, null, null, null, null, null, PlaylistComposables.deleteTextButton, composer, 805306368, 510);
                }
                return G5.z_2.a;
            }
            case 3: {
                u0.o_2 composer = (u0.o_2) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.y()) {
                    composer.M();
                } else {
                    composer.R(1456288667);
                    U5.c_2 flowCollector = (U5.c_2) this.extra;
                    // Only the collector is checked here; ValueEmitter variant 4 receives the
                    // collector and the edited-name holder.
                    boolean changed = composer.f(flowCollector);
                    Object onRename = composer.H();
                    u0.U_2 editedName = (u0.U_2) this.state;
                    if (changed || onRename == u0.l_2.a) {
                        onRename = new ValueEmitter(flowCollector, editedName, 4);
                        composer.b0(onRename);
                    }
                    U5.a_2 action = (U5.a_2) onRename;
                    composer.p(false);
                    // The third argument is true only if d6.m_2.C returns false for the edited
                    // name and that name differs from payload. With payload "Chill", for example,
                    // editing to "Chill" gives false, while "Chill 2" gives true when C is false.
                    // This call passes 506, whereas the calls with a literal false third argument
                    // pass 510.
                    B1_2.k(action, null, !d6.m_2.C((String) editedName.getValue()) && !V5.j.a((String) editedName.getValue(), (String) this.payload), null, null, null, null, null, null, PlaylistComposables.renameTextButton, composer, 805306368, 506);
                }
                return G5.z_2.a;
            }
            case 4: {
                u0.o_2 composer = (u0.o_2) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.y()) {
                    composer.M();
                } else {
                    composer.R(-586949531);
                    U5.c_2 flowCollector = (U5.c_2) this.extra;
                    boolean changed = composer.f(flowCollector);
                    u0.U_2 editedName = (u0.U_2) this.state;
                    // Unlike kind 3, the edited-name holder is also checked, so either a new
                    // collector or a new holder rebuilds ValueEmitter variant 5.
                    boolean changed2 = changed | composer.f(editedName);
                    Object onRename = composer.H();
                    if (changed2 || onRename == u0.l_2.a) {
                        onRename = new ValueEmitter(flowCollector, editedName, 5);
                        composer.b0(onRename);
                    }
                    U5.a_2 action = (U5.a_2) onRename;
                    composer.p(false);
                    // Same rule as kind 3, but the comparison is against the name of the Station
                    // in payload; a payload of another type throws ClassCastException.
                    B1_2.k(action, null, !d6.m_2.C((String) editedName.getValue()) && !V5.j.a((String) editedName.getValue(), ((Station) this.payload).name), null, null, null, null, null, null, StationDialogLambdas.confirmLabel, composer, 805306368, 506);
                }
                return G5.z_2.a;
            }
            case 5: {
                u0.o_2 composer = (u0.o_2) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.y()) {
                    composer.M();
                } else {
                    // Builds the card colours from the theme's cardBackground via B1_2.l, then
                    // passes i0.e_2.a(Dimens.largePadding) and a TrackCardContent that takes the
                    // artist from state, the view model from extra and the action from payload.
                    r0.H_2 elevated = B1_2.l(((Theme) composer.k(ThemeProvider.localColors)).cardBackground, composer, 0);
                    B1_2.c(null, i0.e_2.a(Dimens.largePadding), elevated, null, null, C0.i_2.b(1148117004, new TrackCardContent((WavlakeArtist) this.state, (SearchViewModel) this.extra, (U5.a_2) this.payload), composer), composer, 196608, 25);
                }
                return G5.z_2.a;
            }
            case 6: {
                u0.o_2 composer = (u0.o_2) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.y()) {
                    composer.M();
                } else {
                    composer.R(2037454103);
                    U5.c_2 flowCollector = (U5.c_2) this.extra;
                    boolean changed = composer.f(flowCollector);
                    u0.U_2 editedName = (u0.U_2) this.state;
                    // Same checks as kind 4; the ValueEmitter variant is 6 and the label comes
                    // from StreamDialogLambdas.
                    boolean changed2 = changed | composer.f(editedName);
                    Object onRename = composer.H();
                    if (changed2 || onRename == u0.l_2.a) {
                        onRename = new ValueEmitter(flowCollector, editedName, 6);
                        composer.b0(onRename);
                    }
                    U5.a_2 action = (U5.a_2) onRename;
                    composer.p(false);
                    // Enabled under the kind 3 rule, this time compared against the StreamEntry's
                    // name.
                    B1_2.k(action, null, !d6.m_2.C((String) editedName.getValue()) && !V5.j.a((String) editedName.getValue(), ((StreamEntry) this.payload).name), null, null, null, null, null, null, StreamDialogLambdas.confirmLabel, composer, 805306368, 506);
                }
                return G5.z_2.a;
            }
        }
        // Reached for every kind outside 0 to 6, since each case returns on its own and none falls
        // through.
        u0.o_2 composer = (u0.o_2) p0;
        if ((((Number) p1).intValue() & 3) == 2 && composer.y()) {
            composer.M();
        } else {
            c0.j spacing = c0.m_2.g(4);
            G0.n_2 modifier = G0.n_2.a;
            // Same layout call that kind 0 uses for its MatchingMode items, but with spacing 4
            // instead of 8.
            c0.W_2 columnPolicy = c0.V_2.a(spacing, G0.b_2.Y, composer, 6);
            int hash = composer.P;
            u0.e0_2 localTheme = composer.m();
            G0.q_2 modifier2 = G0.a_2.d(modifier, composer);
            f1.j.J.getClass();
            f1.n_2 setDensity = f1.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(setDensity);
            } else {
                composer.e0();
            }
            u0.d_2.S(f1.i_2.e, columnPolicy, composer);
            u0.d_2.S(f1.i_2.d, localTheme, composer);
            f1.h_2 setModifier = f1.i_2.f;
            if (composer.O || !V5.j.a(composer.H(), hash)) {
                A.m_2.q(hash, composer, hash, setModifier);
            }
            u0.d_2.S(f1.i_2.c, modifier2, composer);
            // The R group wraps the null check, so p(false) must stay after the if whether or not
            // the first button is emitted.
            composer.R(1490165633);
            Theme theme = (Theme) this.payload;
            U5.a_2 dismissButton = (U5.a_2) this.state;
            // If state is null, only the button running extra is shown. Both labels come from
            // DialogButtonLabel built with the Theme in payload, variants 7 and 8.
            if (dismissButton != null) {
                B1_2.k(dismissButton, null, false, null, null, null, null, null, null, C0.i_2.b(-75893182, new DialogButtonLabel(theme, 7), composer), composer, 805306368, 510);
            }
            composer.p(false);
            C0.d_2 content = C0.i_2.b(-1923092249, new DialogButtonLabel(theme, 8), composer);
            // extra is cast without a check, so it must hold a U5.a_2 for every kind that reaches
            // here.
            B1_2.k((U5.a_2) this.extra, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
            composer.p(true);
        }
        return G5.z_2.a;
    }

}
