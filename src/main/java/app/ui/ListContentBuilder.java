/*
 * Fills a list receiver in one of two ways, selected by kind, which each constructor fixes. Kind 0
 * reads a DiscoverResults. For each non-empty group it calls l with a section id, "header" and a
 * SectionHeaders value. It then calls n with the group size, two ListIndexFunction wrappers around
 * ItemKeyMapper or SongQueryFunction, and a C0.d_2 around a row lambda that shares the search view
 * model and the state holders. Kind 1 reads the playlist list from tracksState when invoked and
 * calls n once. Both kinds return Unit.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import app.data.dao.SongQueryFunction;
import app.lazy.StreamItemLambda;
import app.lists.ListIndexFunction;
import app.rows.ListIndexMapper;
import app.playlist.ui3.PlaylistRowLambda;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ListContentBuilder implements Function1 {
    public final int kind;
    public final MutableState tracksState;
    /**
     * Holds DiscoverResults for kind 0 and a Function1 for kind 1; invoke casts it to whichever
     * type its kind expects.
     */
    public final Object source;
    public final MutableState selectedArtistState;
    public final MutableState selectedState;
    public final MutableState favoritesState;
    /**
     * Holds a SearchViewModel for kind 0, but a MutableState for kind 1, where it is passed to
     * PlaylistRowLambda as the last state.
     */
    public final Object viewModel;

    public ListContentBuilder(DiscoverResults results, SearchViewModel searchViewModel, MutableState tracksState, MutableState selectAlbumState, MutableState selectedState, MutableState favoritesState) {
        this.kind = 0;
        this.source = results;
        this.viewModel = searchViewModel;
        this.tracksState = tracksState;
        // The album-state argument is stored in selectedArtistState, which kind 0 hands to
        // ItemListContent for the artist rows.
        this.selectedArtistState = selectAlbumState;
        this.selectedState = selectedState;
        this.favoritesState = favoritesState;
    }

    public ListContentBuilder(MutableState tracksState, Function1 source, MutableState selectAlbumState, MutableState selectedState, MutableState favoritesState, MutableState selectedState2) {
        this.kind = 1;
        this.tracksState = tracksState;
        this.source = source;
        this.selectedArtistState = selectAlbumState;
        this.selectedState = selectedState;
        this.favoritesState = favoritesState;
        this.viewModel = selectedState2;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = this.source;
        switch (this.kind) {
            case 0: {
                d0.h_2 LazyColumn = (d0.h_2) obj;
                Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
                DiscoverResults discoverResults = (DiscoverResults) obj2;
                // Sections appear in a fixed order: stations, genres, artists, then tracks and
                // albums. A group with no entries adds neither a header nor rows.
                if (!((Collection) discoverResults.stations).isEmpty()) {
                    LazyColumn.l("sec-stations", "header", SectionHeaders.stations);
                    List stations = (List) discoverResults.stations;
                    LazyColumn.n(stations.size(), new ListIndexFunction(new ItemKeyMapper(6), 10, stations), new ListIndexFunction(new ItemKeyMapper(7), 11, stations), new C0.d_2(-632812321, new GenreScreenLambda(stations, (SearchViewModel) this.viewModel, 0), true));
                }
                if (!discoverResults.genres.isEmpty()) {
                    LazyColumn.l("sec-genres", "header", SectionHeaders.genres);
                    List genres = discoverResults.genres;
                    // Here SongQueryFunction(28) supplies the second wrapped function, in place of
                    // an ItemKeyMapper.
                    LazyColumn.n(genres.size(), new ListIndexFunction(new ItemKeyMapper(8), 12, genres), new ListIndexFunction(new SongQueryFunction(28), 13, genres), new C0.d_2(-632812321, new SearchChipLambda(genres, (SearchViewModel) this.viewModel, 0), true));
                }
                if (!discoverResults.artists.isEmpty()) {
                    LazyColumn.l("sec-artists", "header", SectionHeaders.artists);
                    ArrayList artists = discoverResults.artists;
                    LazyColumn.n(artists.size(), new ListIndexFunction(new SongQueryFunction(29), 14, artists), new ListIndexFunction(new ItemKeyMapper(0), 15, artists), new C0.d_2(-632812321, new ItemListContent(artists, (SearchViewModel) this.viewModel, this.tracksState, this.selectedArtistState, 1), true));
                }
                // Tracks and albums share one header, which appears when either list has entries;
                // both n calls then run, so an empty list is passed with a size of 0.
                if (!discoverResults.tracks.isEmpty() || !discoverResults.albums.isEmpty()) {
                    LazyColumn.l("sec-tracks", "header", SectionHeaders.tracks);
                    ArrayList tracks = discoverResults.tracks;
                    MutableState tracksState = this.tracksState;
                    MutableState selectedState = this.selectedState;
                    MutableState favoritesState = this.favoritesState;
                    TrackListLambda trackListLambda = new TrackListLambda(tracks, (SearchViewModel) this.viewModel, tracksState, selectedState, favoritesState);
                    LazyColumn.n(tracks.size(), new ListIndexFunction(new ItemKeyMapper(1), 6, tracks), new ListIndexFunction(new ItemKeyMapper(2), 7, tracks), new C0.d_2(-632812321, trackListLambda, true));
                    ArrayList albums = discoverResults.albums;
                    LazyColumn.n(albums.size(), new ListIndexFunction(new ItemKeyMapper(3), 8, albums), new ListIndexFunction(new ItemKeyMapper(4), 9, albums), new C0.d_2(-632812321, new StreamItemLambda(1, albums), true));
                }
                return Unit.INSTANCE;
            }
            default: {
                d0.h_2 LazyColumn = (d0.h_2) obj;
                Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
                // Read at invoke time, so each call uses the current value; a non-List value
                // throws ClassCastException, and null fails at size().
                List playlists = (List) this.tracksState.getValue();
                // ItemKeyMapper(21) returns each PlaylistEntity's id; the row lambda gets the
                // Function1 from source plus the four other states.
                LazyColumn.n(playlists.size(), new ListIndexMapper(new ItemKeyMapper(21), 3, playlists), new SongLambda(6, playlists), new C0.d_2(-632812321, new PlaylistRowLambda(playlists, (Function1) obj2, this.selectedArtistState, this.selectedState, this.favoritesState, (MutableState) this.viewModel), true));
                return Unit.INSTANCE;
            }
        }
    }
}
