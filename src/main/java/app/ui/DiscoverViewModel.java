/*
 * Keeps the Discover screen state in pairs, each a mutable holder plus an app.flow.K_2 built from
 * it, and launches the coroutine jobs that fill those holders. The constructor restores the
 * selected content types from the "discover_prefs" preferences, loads playlists, starts collecting
 * the search query with a 450 ms debounce and calls browse(null) for the first listing. browse
 * chooses between a genre load and a free-text search. onTracksLoaded adds cached artist names and
 * may start artwork prefetch. openArtist, playTrack and saveTrack handle user actions on artists
 * and tracks.
 */
package app.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.importer.PlaylistRepository;
import app.importer.StationDirectory;
import app.importer.StationStore;
import app.model.WavlakeTrack;
import app.nostr.feed.WavlakeRepository;
import app.playback.LocalTrack;
import app.playback.StreamPlayer;

public final class DiscoverViewModel extends androidx.lifecycle.V_2 {
    public final WavlakeRepository repository;
    public final StreamPlayer playbackManager;
    public final PlaylistRepository playlists;
    public final StationStore stations;
    public final StationDirectory radioBrowser;
    public final Context appContext;
    /**
     * Each ...State holder is written by this class and its jobs, and the field declared after it
     * is built from that holder in the constructor.
     */
    public final j6.d0_2 searchQueryState;
    public final app.flow.K_2 searchQuery;
    public final j6.d0_2 selectedTypesState;
    public final app.flow.K_2 selectedTypes;
    public final j6.d0_2 directoryState;
    public final app.flow.K_2 directory;
    public final j6.d0_2 tracksState;
    public final app.flow.K_2 tracks;
    public final j6.d0_2 selectedGenreState;
    public final app.flow.K_2 selectedGenre;
    public final j6.d0_2 loadingState;
    public final app.flow.K_2 loading;
    public final j6.d0_2 errorState;
    public final app.flow.K_2 error;
    public final j6.d0_2 searchResultsState;
    public final app.flow.K_2 searchResults;
    public final j6.d0_2 artistNamesState;
    public final app.flow.K_2 artistNames;
    public final j6.d0_2 selectedArtistIdState;
    public final app.flow.K_2 selectedArtistId;
    public final j6.d0_2 artistDetailState;
    public final app.flow.K_2 artistDetail;
    public final j6.d0_2 artistLoadingState;
    public final app.flow.K_2 artistLoading;
    public final j6.d0_2 artistErrorState;
    public final app.flow.K_2 artistError;

    public DiscoverViewModel(WavlakeRepository wavlakeRepository, StreamPlayer streamPlayer, PlaylistRepository playlistRepository, StationStore stationStore, StationDirectory stationDirectory, Context context) {
        V5.j.f("repository", wavlakeRepository);
        V5.j.f("playbackManager", streamPlayer);
        V5.j.f("playlists", playlistRepository);
        V5.j.f("stations", stationStore);
        V5.j.f("radioBrowser", stationDirectory);
        V5.j.f("appContext", context);
        super();
        this.repository = wavlakeRepository;
        this.playbackManager = streamPlayer;
        this.playlists = playlistRepository;
        this.stations = stationStore;
        this.radioBrowser = stationDirectory;
        this.appContext = context;
        this.searchQueryState = app.flow.P_2.c("");
        this.searchQuery = new app.flow.K_2(this.searchQueryState);
        // Reads the saved "types" set, which is null when nothing has been saved under that key.
        Set<String> stringSet = context.getSharedPreferences("discover_prefs", 0).getStringSet("types", null);
        Set selected;
        if (stringSet != null) {
            Iterable<String> iterable = (Iterable) stringSet;
            ArrayList arrayList = new ArrayList<>();
            for (String str : iterable) {
                Object obj;
                try {
                    V5.j.c(str);
                    // ContentType.valueOf throws for a name that is not a constant; the throwable
                    // is caught, and the resulting G5.k_2 value is turned into null below instead
                    // of ending the constructor.
                    obj = ContentType.valueOf(str);
                } catch (Throwable th) {
                    obj = G5.a_2.b(th);
                }
                // Unknown stored names are skipped
                if (obj instanceof G5.k_2) {
                    obj = null;
                }
                ContentType contentType = (ContentType) obj;
                if (contentType != null) {
                    arrayList.add(contentType);
                }
            }
            selected = H5.n_2.Q(arrayList);
        } else {
            selected = null;
        }
        // Falls back to ContentType.V in three cases: no saved set, an empty saved set, or a set
        // whose names were all dropped because none is a ContentType constant.
        if (selected != null) {
            if (((Collection) selected).isEmpty()) {
                selected = null;
            }
            if (selected == null) {
                selected = H5.n_2.Q(ContentType.V);
            }
        } else {
            selected = H5.n_2.Q(ContentType.V);
        }
        this.selectedTypesState = app.flow.P_2.c(selected);
        this.selectedTypes = new app.flow.K_2(this.selectedTypesState);
        this.directoryState = app.flow.P_2.c(DirectoryIdle.INSTANCE);
        this.directory = new app.flow.K_2(this.directoryState);
        this.tracksState = app.flow.P_2.c(H5.w_2.P);
        this.tracks = new app.flow.K_2(this.tracksState);
        this.selectedGenreState = app.flow.P_2.c(null);
        this.selectedGenre = new app.flow.K_2(this.selectedGenreState);
        Boolean no = Boolean.FALSE;
        this.loadingState = app.flow.P_2.c(no);
        this.loading = new app.flow.K_2(this.loadingState);
        this.errorState = app.flow.P_2.c(null);
        this.error = new app.flow.K_2(this.errorState);
        this.searchResultsState = app.flow.P_2.c(null);
        this.searchResults = new app.flow.K_2(this.searchResultsState);
        this.artistNamesState = app.flow.P_2.c(H5.x.P);
        this.artistNames = new app.flow.K_2(this.artistNamesState);
        this.selectedArtistIdState = app.flow.P_2.c(null);
        this.selectedArtistId = new app.flow.K_2(this.selectedArtistIdState);
        this.artistDetailState = app.flow.P_2.c(null);
        this.artistDetail = new app.flow.K_2(this.artistDetailState);
        this.artistLoadingState = app.flow.P_2.c(no);
        this.artistLoading = new app.flow.K_2(this.artistLoadingState);
        this.artistErrorState = app.flow.P_2.c(null);
        this.artistError = new app.flow.K_2(this.artistErrorState);
        this.playlists.load();
        // Reacts to query changes after a 450 ms debounce
        j6.e_2 debounced = app.flow.P_2.h(app.flow.P_2.g(this.searchQueryState, 450L));
        QueryChangedAction onQuery = new QueryChangedAction(this, null);
        j6.r_2 onEach = new j6.r_2(debounced, onQuery);
        // This job runs QueryChangedAction for each query value that passes the debounce.
        g6.B_2.s(androidx.lifecycle.P_2.i(this), null, null, new j6.i_2(onEach, null), 3);
        // With null the call takes the genre path: selectedGenre and searchResults become null and
        // LoadGenreJob runs with no genre.
        browse(null);
    }

    /**
     * Takes the view model as an explicit argument and works only from the track list and the
     * repository cache; any further work runs in PrefetchArtworkJob.
     */
    public static final void onTracksLoaded(DiscoverViewModel discoverViewModel, List list) {
        discoverViewModel.getClass();
        // Collects artist ids in track order, one per track, before H5.n_2.r is applied.
        ArrayList arrayList = new ArrayList<>(H5.p_2.j(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(((WavlakeTrack) it.next()).artistId);
        }
        Iterable iterable = H5.n_2.r(arrayList);
        ArrayList arrayList2 = new ArrayList<>();
        Iterator it2 = iterable.iterator();
        // Collects the artist names that are already cached
        while (true) {
            boolean hasNext = it2.hasNext();
            G5.i_2 pair = null;
            if (!hasNext) {
                break;
            }
            String str = (String) it2.next();
            String name = discoverViewModel.repository.cachedArtistName(str);
            if (name != null) {
                pair = new G5.i_2(str, name);
            }
            // An id without a cached name produces no pair and is left out; for example, three ids
            // with only one cached name give a one-entry map.
            if (pair != null) {
                arrayList2.add(pair);
            }
        }
        Map names = H5.C_2.h(arrayList2);
        // artistNamesState is written only when at least one cached name was found, so a list with
        // no cached names causes no update.
        if (!names.isEmpty()) {
            j6.d0_2 artistNamesState = discoverViewModel.artistNamesState;
            artistNamesState.k(null, H5.C_2.e((Map) artistNamesState.getValue(), names));
        }
        ArrayList arrayList3 = new ArrayList<>();
        Iterator it3 = list.iterator();
        while (it3.hasNext()) {
            String str2 = ((WavlakeTrack) it3.next()).artworkUrl;
            if (str2 != null) {
                arrayList3.add(str2);
            }
        }
        // Tracks without an artworkUrl are skipped, so a list with no artwork starts no prefetch
        // job; when the job does start, it receives the full track list rather than the filtered
        // URLs.
        if (!H5.n_2.J(12, H5.n_2.r(arrayList3)).isEmpty()) {
            g6.B_2.s(androidx.lifecycle.P_2.i(discoverViewModel), null, null,
                    new PrefetchArtworkJob(list, discoverViewModel, null), 3);
        }
    }

    public static void openArtist(DiscoverViewModel discoverViewModel, String str, String str2) {
        V5.j.f("artistId", str);
        V5.j.f("name", str2);
        j6.d0_2 selectedArtistIdState = discoverViewModel.selectedArtistIdState;
        selectedArtistIdState.getClass();
        selectedArtistIdState.k(null, str);
        // The previous artist's detail is cleared before the load starts, so old detail is not
        // left paired with the new selectedArtistId while LoadArtistJob runs.
        discoverViewModel.artistDetailState.i(null);
        g6.B_2.s(androidx.lifecycle.P_2.i(discoverViewModel), null, null,
                new LoadArtistJob(discoverViewModel, str, null, str2, null), 3);
    }

    public final void playTrack(WavlakeTrack wavlakeTrack) {
        V5.j.f("track", wavlakeTrack);
        String str = wavlakeTrack.streamUrl;
        // A track with no stream URL is ignored and the player is left untouched.
        if (str == null) {
            return;
        }
        // The player gets a one-item queue starting at index 0, holding a LocalTrack built from
        // the stream URL, title and artist.
        List queue = H5.o_2.e(new LocalTrack(null, str, wavlakeTrack.title, wavlakeTrack.artist));
        this.playbackManager.play(queue, 0, false);
    }

    public final void browse(String query) {
        // selectedGenre records the argument on both paths, including a free-text query or null.
        this.selectedGenreState.i(query);
        j6.d0_2 searchResultsState = this.searchResultsState;
        // A value that is not a known genre is treated as a free-text search
        if (query != null && !GenreLists.genres.contains(query)) {
            H5.w_2 emptyList = H5.w_2.P;
            j6.d0_2 tracksState = this.tracksState;
            tracksState.getClass();
            // For a search, tracks and searchResults are both set to the empty list, not null,
            // before SearchJob starts; for example, if GenreLists.genres holds "Rock",
            // browse("Rock") loads that genre while browse("lofi beats") searches.
            tracksState.k(null, emptyList);
            searchResultsState.getClass();
            searchResultsState.k(null, emptyList);
            g6.B_2.s(androidx.lifecycle.P_2.i(this), null, null, new SearchJob(this, query, null), 3);
            return;
        }
        // For a genre or null, searchResults is set to null before LoadGenreJob runs, so null
        // versus a list separates the two modes.
        searchResultsState.i(null);
        g6.B_2.s(androidx.lifecycle.P_2.i(this), null, null, new LoadGenreJob(this, query, null), 3);
    }

    public final void saveTrack(WavlakeTrack wavlakeTrack) {
        V5.j.f("track", wavlakeTrack);
        // The save runs in SaveTrackJob, and this method returns without waiting for it.
        g6.B_2.s(androidx.lifecycle.P_2.i(this), null, null, new SaveTrackJob(this, wavlakeTrack, null), 3);
    }
}
