/*
 * Renders one row of a lazy list, with kind selecting the row type: Discover tracks with a detail
 * dialog (0), artists (1), Discover tracks with a toggle handler (2), saved library songs (3) or
 * radio stations (any other kind). Each call takes the row's index, pulls that element from items
 * and builds the row's callbacks before handing everything to a component from RadioComponents,
 * SongListComponents or StationListComponents. Each callback is built and passed to composer.b0
 * only when its inputs report a change or the value read from composer.H equals u0.l_2.a;
 * otherwise the value read is used. The casts applied to viewModel, state and extra depend on
 * kind.
 */
package app.ui;

import app.model.Station;
import app.model.WavlakeArtist;
import app.model.WavlakeTrack;
import app.playlist.ui.LibraryUiState;
import app.playlist.ui.LibraryViewModel;
import app.playlist.ui.SongActionHandler;
import app.playlist.ui.ToggleCheckedHandler;
import app.playlist.ui3.NoOpCallback;
import app.playlist.ui3.RemoveStationCallback;
import app.playlist.ui3.StationActionCallback;
import app.playlist.ui3.StationsViewModel;
import app.ui.player.RadioComponents;
import app.ui.player.SongListComponents;
import app.ui.player.StationListComponents;

import com.branolix.data.local.entity.SavedSongEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ItemListContent extends V5.k_2 implements U5.g_2 {
    // Selects which lazy list item body is rendered
    public final int kind;
    /**
     * The element type must match kind: WavlakeTrack for 0 and 2, WavlakeArtist for 1,
     * SavedSongEntity for 3 and Station otherwise.
     */
    public final List items;
    /**
     * Cast to DiscoverViewModel for kinds 0 to 2, to LibraryViewModel for kind 3 and to
     * StationsViewModel otherwise.
     */
    public final androidx.lifecycle.V_2 viewModel;
    /**
     * Per-kind extra input: a state for kinds 0, 1 and 3, a two-argument callback for kind 2 and a
     * zero-argument action for the station kind.
     */
    public final Object extra;
    /**
     * Holds a Map keyed by artist id for kinds 0 to 2, a LibraryUiState for kind 3 and a string
     * compared with station URLs otherwise.
     */
    public final u0.U_2 state;

    /**
     * Used where extra is a callback rather than a state; both constructors fill the same fields.
     */
    public ItemListContent(List list, androidx.lifecycle.V_2 viewModel, G5.e_2 callback, u0.U_2 mutableState, int kind) {
        super(4);
        this.kind = kind;
        this.items = list;
        this.viewModel = viewModel;
        this.extra = callback;
        this.state = mutableState;
    }

    public ItemListContent(List list, androidx.lifecycle.V_2 viewModel, u0.U_2 mutableState, u0.U_2 mutableState2, int kind) {
        super(4);
        this.kind = kind;
        this.items = list;
        this.viewModel = viewModel;
        this.state = mutableState;
        this.extra = mutableState2;
    }

    @Override
    public final Object k(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        d0.b_2 scope = (d0.b_2) scopeObj;
        int index = ((Number) indexObj).intValue();
        u0.o_2 composer = (u0.o_2) composerObj;
        int changed = ((Number) changedObj).intValue();
        switch (this.kind) {
            case 0:
                // Adds change bits for inputs the caller left unset: 4 or 2 depending on
                // composer.f(scope), then 32 or 16 depending on composer.d(index).
                int changed2 = (changed & 6) == 0 ? (composer.f(scope) ? 4 : 2) | changed : changed;
                if ((changed & 48) == 0) {
                    changed2 |= composer.d(index) ? 32 : 16;
                }
                // The body is skipped through composer.M() only when the masked bits equal 146 and
                // composer.y() is true. Example: changed 128 with f and d both false gives
                // 128|2|16 = 146, so the row may be skipped. Changed 0 with f true and d false
                // gives 4|16 = 20, and 20 & 147 = 16, so the row is drawn.
                if ((changed2 & 147) == 146 && composer.y()) {
                    composer.M();
                } else {
                    WavlakeTrack t = (WavlakeTrack) this.items.get(index);
                    composer.R(1072362406);
                    String str = t.id;
                    composer.R(1558612735);
                    boolean f = composer.f(str);
                    u0.O_2 key = u0.l_2.a;
                    // The per-row selected-track state is keyed on the track id. A new one is made
                    // only when composer.f(str) reports a change or the slot value equals
                    // u0.l_2.a.
                    Object nextSlot = composer.H();
                    if (f || nextSlot == key) {
                        nextSlot = u0.d_2.L(null, u0.O_2.U);
                        composer.b0(nextSlot);
                    }
                    u0.U_2 mutableState = (u0.U_2) nextSlot;
                    composer.p(false);
                    u0.U_2 mutableState2 = this.state;
                    // grouping is true when the state's map holds a non-null entry for the track's
                    // artist or when the track is playable; TrackCard receives it as its second
                    // argument.
                    boolean grouping = ((Map) mutableState2.getValue()).get(t.artistId) != null || t.isPlayable();
                    composer.R(1558622135);
                    DiscoverViewModel discoverViewModel = (DiscoverViewModel) this.viewModel;
                    boolean f2 = composer.h(discoverViewModel) | composer.h(t);
                    Object restartGroup = composer.H();
                    if (f2 || restartGroup == key) {
                        // ActionInvoker kinds 0 and 1 give this row's play and queue actions. Both
                        // are rebuilt only when the view model or the track changes.
                        restartGroup = new ActionInvoker(discoverViewModel, t, 0);
                        composer.b0(restartGroup);
                    }
                    U5.a_2 thumbnailOrNull = (U5.a_2) restartGroup;
                    composer.p(false);
                    composer.R(1558624215);
                    boolean f3 = composer.h(discoverViewModel) | composer.h(t);
                    Object inputs = composer.H();
                    if (f3 || inputs == key) {
                        inputs = new ActionInvoker(discoverViewModel, t, 1);
                        composer.b0(inputs);
                    }
                    U5.a_2 toggleAction = (U5.a_2) inputs;
                    composer.p(false);
                    composer.R(1558626520);
                    boolean f4 = composer.f(mutableState2);
                    // The scope counts as changed when the bits under 6 equal 4, or, when bit 8 is
                    // set, when composer.f(scope) reports a change. Example: changed2 & 14 equal
                    // to 10 gives 10 ^ 6 = 12 > 4, so f(scope) is consulted. Bits equal to 2 give
                    // 2 ^ 6 = 4, and 2 & 6 is not 4, so only the two state checks count.
                    boolean f5 = ((((changed2 & 14) ^ 6) > 4 && composer.f(scope)) || (changed2 & 6) == 4) | f4 | composer.f(mutableState);
                    Object reason = composer.H();
                    if (f5 || reason == key) {
                        // ResultUpdater writes into extra when the artist map has an entry, or
                        // otherwise into this row's selected-track state when the track is
                        // playable, which makes the dialog below appear.
                        reason = new ResultUpdater(scope, mutableState2, (u0.U_2) this.extra, mutableState);
                        composer.b0(reason);
                    }
                    U5.c_2 collector = (U5.c_2) reason;
                    composer.p(false);
                    RadioComponents.TrackCard(t, grouping, thumbnailOrNull, toggleAction, collector, d0.b_2.a(scope), composer, 8, 0);
                    // A non-null selected track shows TrackDialog. Its ClearAction resets the
                    // state to null, so the dialog is omitted on the next pass.
                    WavlakeTrack query = (WavlakeTrack) mutableState.getValue();
                    composer.R(1558639432);
                    if (query != null) {
                        composer.R(1652471729);
                        boolean f6 = composer.f(mutableState);
                        Object invalidateString = composer.H();
                        if (f6 || invalidateString == key) {
                            invalidateString = new ClearAction(mutableState);
                            composer.b0(invalidateString);
                        }
                        U5.a_2 action = (U5.a_2) invalidateString;
                        composer.p(false);
                        RadioComponents.TrackDialog(query, action, null, composer, 8);
                    }
                    composer.p(false);
                    composer.p(false);
                }
                return G5.z_2.a;
            case 1:
                // Same change-bit and skip logic as kind 0, written inline.
                int changed5 = (changed & 6) == 0 ? (composer.f(scope) ? 4 : 2) | changed : changed;
                if ((((changed & 48) == 0 ? changed5 | (composer.d(index) ? 32 : 16) : changed5) & 147) == 146 && composer.y()) {
                    composer.M();
                } else {
                    // items must be an ArrayList for this kind, or the cast throws
                    // ClassCastException.
                    WavlakeArtist artist = (WavlakeArtist) ((ArrayList) this.items).get(index);
                    composer.R(218581821);
                    String str3 = artist.name;
                    // The artist's entry in the state map is passed to NamedButton along with the
                    // artist's fields, and is null when the map has no entry.
                    String str4 = (String) ((Map) this.state.getValue()).get(artist.id);
                    composer.R(-408579328);
                    DiscoverViewModel favoriteCallback = (DiscoverViewModel) this.viewModel;
                    boolean f11 = composer.h(favoriteCallback) | composer.h(artist);
                    Object restartGroup2 = composer.H();
                    u0.O_2 key3 = u0.l_2.a;
                    if (f11 || restartGroup2 == key3) {
                        // Both callbacks are cached per view model and artist; ArtistCallback also
                        // captures extra as a state.
                        restartGroup2 = new F6.k_2(favoriteCallback, 3, artist);
                        composer.b0(restartGroup2);
                    }
                    U5.a_2 invalidateResults = (U5.a_2) restartGroup2;
                    composer.p(false);
                    composer.R(-408576036);
                    boolean f12 = composer.h(favoriteCallback) | composer.h(artist);
                    Object scope2 = composer.H();
                    if (f12 || scope2 == key3) {
                        scope2 = new ArtistCallback(favoriteCallback, artist, (u0.U_2) this.extra, 0);
                        composer.b0(scope2);
                    }
                    U5.a_2 action3 = (U5.a_2) scope2;
                    composer.p(false);
                    RadioComponents.NamedButton(str3, artist.genre, artist.imageUrl, artist.id, str4, invalidateResults, action3, composer, 0, 0);
                    composer.p(false);
                }
                return G5.z_2.a;
            case 2:
                int changed4 = (changed & 6) == 0 ? (composer.f(scope) ? 4 : 2) | changed : changed;
                if ((((changed & 48) == 0 ? changed4 | (composer.d(index) ? 32 : 16) : changed4) & 147) == 146 && composer.y()) {
                    composer.M();
                } else {
                    WavlakeTrack track = (WavlakeTrack) this.items.get(index);
                    composer.R(-988853464);
                    u0.U_2 mutableState3 = this.state;
                    // Same rule as grouping in kind 0: a map entry for the artist or a playable
                    // track.
                    boolean canAdvance = ((Map) mutableState3.getValue()).get(track.artistId) != null || track.isPlayable();
                    composer.R(2046316981);
                    DiscoverViewModel trackViewModel = (DiscoverViewModel) this.viewModel;
                    boolean f13 = composer.h(trackViewModel) | composer.h(track);
                    Object playSlot = composer.H();
                    u0.O_2 key4 = u0.l_2.a;
                    if (f13 || playSlot == key4) {
                        // ActionInvoker kinds 2 and 3 give play and queue. Unlike kind 0, this row
                        // has no dialog, and its third callback is a ToggleCheckedHandler built
                        // from extra and the map state.
                        playSlot = new ActionInvoker(trackViewModel, track, 2);
                        composer.b0(playSlot);
                    }
                    U5.a_2 playAction = (U5.a_2) playSlot;
                    composer.p(false);
                    composer.R(2046319189);
                    boolean f14 = composer.h(trackViewModel) | composer.h(track);
                    Object queueSlot = composer.H();
                    if (f14 || queueSlot == key4) {
                        queueSlot = new ActionInvoker(trackViewModel, track, 3);
                        composer.b0(queueSlot);
                    }
                    U5.a_2 queueAction = (U5.a_2) queueSlot;
                    composer.p(false);
                    composer.R(2046321375);
                    U5.e_2 trackCallback = (U5.e_2) this.extra;
                    boolean f15 = composer.f(trackCallback) | composer.f(mutableState3);
                    Object handlerSlot = composer.H();
                    if (f15 || handlerSlot == key4) {
                        handlerSlot = new ToggleCheckedHandler(trackCallback, mutableState3, 2);
                        composer.b0(handlerSlot);
                    }
                    U5.c_2 trackHandler = (U5.c_2) handlerSlot;
                    composer.p(false);
                    RadioComponents.TrackCard(track, canAdvance, playAction, queueAction, trackHandler, d0.b_2.a(scope), composer, 8, 0);
                    composer.p(false);
                }
                return G5.z_2.a;
            case 3:
                int changed6 = (changed & 6) == 0 ? (composer.f(scope) ? 4 : 2) | changed : changed;
                if ((((changed & 48) == 0 ? changed6 | (composer.d(index) ? 32 : 16) : changed6) & 147) == 146 && composer.y()) {
                    composer.M();
                } else {
                    SavedSongEntity entity = (SavedSongEntity) this.items.get(index);
                    composer.R(2052024121);
                    G0.q_2 songModifier = ((Boolean) composer.k(v5.m_2.c)).booleanValue() ? G0.n_2.a : d0.b_2.a(scope);
                    long id = entity.getId();
                    Long playingId = ((LibraryUiState) this.state.getValue()).playingSongId;
                    // isCurrent needs a non-null playingSongId equal to the entity id. With
                    // playingSongId 42 and id 42 it is true; with a null playingSongId it is false
                    // for every row.
                    boolean isCurrent = playingId != null && id == playingId.longValue();
                    composer.R(-349437946);
                    LibraryViewModel libraryViewModel = (LibraryViewModel) this.viewModel;
                    // Three SongActionHandler kinds (0, 1, 2) and an F6.k_2 built from the entity
                    // and extra are each cached per entity; the handlers also depend on the view
                    // model.
                    boolean f16 = composer.h(libraryViewModel) | composer.f(entity);
                    Object primarySlot = composer.H();
                    u0.O_2 key5 = u0.l_2.a;
                    if (f16 || primarySlot == key5) {
                        primarySlot = new SongActionHandler(libraryViewModel, entity, 0);
                        composer.b0(primarySlot);
                    }
                    U5.a_2 songPrimaryAction = (U5.a_2) primarySlot;
                    composer.p(false);
                    composer.R(-349435473);
                    boolean f17 = composer.h(libraryViewModel) | composer.f(entity);
                    Object secondarySlot = composer.H();
                    if (f17 || secondarySlot == key5) {
                        secondarySlot = new SongActionHandler(libraryViewModel, entity, 1);
                        composer.b0(secondarySlot);
                    }
                    U5.a_2 songSecondaryAction = (U5.a_2) secondarySlot;
                    composer.p(false);
                    composer.R(-349432764);
                    boolean f18 = composer.f(entity);
                    Object entitySlot = composer.H();
                    if (f18 || entitySlot == key5) {
                        entitySlot = new F6.k_2(entity, 6, (u0.U_2) this.extra);
                        composer.b0(entitySlot);
                    }
                    U5.a_2 entityStateAction = (U5.a_2) entitySlot;
                    composer.p(false);
                    composer.R(-349430616);
                    boolean f19 = composer.h(libraryViewModel) | composer.f(entity);
                    Object tertiarySlot = composer.H();
                    if (f19 || tertiarySlot == key5) {
                        tertiarySlot = new SongActionHandler(libraryViewModel, entity, 2);
                        composer.b0(tertiarySlot);
                    }
                    U5.a_2 songTertiaryAction = (U5.a_2) tertiarySlot;
                    composer.p(false);
                    SongListComponents.SavedSongItem(entity, isCurrent, songPrimaryAction, songSecondaryAction, entityStateAction, songTertiaryAction, songModifier, composer, 0);
                    composer.p(false);
                }
                return G5.z_2.a;
            default:
                int changed3 = (changed & 6) == 0 ? (composer.f(scope) ? 4 : 2) | changed : changed;
                if ((((changed & 48) == 0 ? changed3 | (composer.d(index) ? 32 : 16) : changed3) & 147) == 146 && composer.y()) {
                    composer.M();
                } else {
                    Station station = (Station) this.items.get(index);
                    composer.R(-698476837);
                    G0.q_2 modifier = d0.b_2.a(scope);
                    StationsViewModel stationsViewModel = (StationsViewModel) this.viewModel;
                    // favorite comes from the view model's lookup by station id, and playing
                    // compares the state string with the station URL using V5.j.a.
                    boolean favorite = stationsViewModel.isFavorite(station.id);
                    String str2 = (String) this.state.getValue();
                    boolean playing = V5.j.a(str2, station.url);
                    composer.R(-1130899855);
                    boolean f7 = composer.h(stationsViewModel) | composer.f(station);
                    U5.a_2 snapshot = (U5.a_2) this.extra;
                    boolean f8 = f7 | composer.f(snapshot);
                    Object dismissKey = composer.H();
                    if (f8 || dismissKey == u0.l_2.a) {
                        // RemoveStationCallback also captures extra, so a change to that action
                        // rebuilds it.
                        dismissKey = new RemoveStationCallback(stationsViewModel, station, snapshot, 0);
                        composer.b0(dismissKey);
                    }
                    U5.a_2 action2 = (U5.a_2) dismissKey;
                    composer.p(false);
                    composer.R(-1130892662);
                    boolean f9 = composer.h(stationsViewModel) | composer.f(station);
                    Object theme = composer.H();
                    if (f9 || theme == u0.l_2.a) {
                        theme = new StationActionCallback(stationsViewModel, station, 0);
                        composer.b0(theme);
                    }
                    U5.a_2 onAdd = (U5.a_2) theme;
                    // onClick and onDelete are fixed NoOpCallback constants with no change inputs.
                    // They are stored only when the value returned by g1.M_2.e equals u0.l_2.a.
                    Object associateWith = g1.M_2.e(composer, false, -1130889945);
                    u0.O_2 key2 = u0.l_2.a;
                    if (associateWith == key2) {
                        associateWith = NoOpCallback.EMPTY;
                        composer.b0(associateWith);
                    }
                    U5.a_2 onClick = (U5.a_2) associateWith;
                    Object create = g1.M_2.e(composer, false, -1130888313);
                    if (create == key2) {
                        create = NoOpCallback.NONE;
                        composer.b0(create);
                    }
                    U5.a_2 onDelete = (U5.a_2) create;
                    composer.p(false);
                    composer.R(-1130886736);
                    boolean f10 = composer.h(stationsViewModel) | composer.f(station);
                    Object compose = composer.H();
                    if (f10 || compose == key2) {
                        compose = new StationActionCallback(stationsViewModel, station, 1);
                        composer.b0(compose);
                    }
                    U5.a_2 onLongClick = (U5.a_2) compose;
                    composer.p(false);
                    StationListComponents.StationItem(station, favorite, playing, action2, onAdd, onClick, onDelete, onLongClick, false, null, modifier, composer, 1769472, 0, 768);
                    composer.p(false);
                }
                return G5.z_2.a;
        }
    }
}
