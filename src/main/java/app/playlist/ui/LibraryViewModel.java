/*
 * Keeps the library screen's state in j6.d0_2 holders and turns user actions into updates of them.
 * The constructor seeds the query, sort, ascending, selection, multi-select and filter holders. It
 * derives playlists and visiblePlaylists from the repository and starts three jobs, one over a
 * combination of five holders. Public methods set holders directly, update uiState in a retry loop
 * through LibraryUiState.copy, or hand work to the player or an import job.
 */
package app.playlist.ui;

import android.net.Uri;
import androidx.lifecycle.ViewModel;
import app.importer.PlaylistRepository;
import app.importer.SongDeduper;
import app.importer.SongImporter;
import app.importer.SongOperations;
import app.importer.SortOrder;
import app.playback.LocalTrack;
import app.playback.StreamPlayer;
import com.branolix.data.local.entity.SavedSongEntity;
import java.util.ArrayList;
import java.util.List;

public final class LibraryViewModel extends ViewModel {

    public final SongOperations libraryRepository;
    public final PlaylistRepository playlistRepository;
    public final StreamPlayer playbackManager;
    public final SongImporter songImporter;
    public final SongDeduper dedupeLibrary;
    /**
     * uiState is the writable holder and state wraps it in an app.flow.K_2 for readers;
     * pendingSelection and pendingSelectionState are paired the same way.
     */
    public final j6.d0_2 uiState;
    public final app.flow.K_2 state;
    public final j6.d0_2 pendingSelection;
    public final app.flow.K_2 pendingSelectionState;
    public final j6.d0_2 query;
    public final j6.d0_2 sort;
    public final j6.d0_2 ascending;
    public final j6.d0_2 selectedId;
    public final j6.d0_2 multiSelect;
    public final j6.d0_2 filter;
    public final app.flow.K_2 playlists;
    public final app.flow.K_2 visiblePlaylists;

    public LibraryViewModel(SongOperations songOperations, PlaylistRepository playlistRepository, StreamPlayer streamPlayer, SongImporter songImporter, SongDeduper songDeduper) {
        V5.j.f("libraryRepository", songOperations);
        V5.j.f("playlistRepository", playlistRepository);
        V5.j.f("playbackManager", streamPlayer);
        V5.j.f("songImporter", songImporter);
        V5.j.f("dedupeLibrary", songDeduper);
        this.libraryRepository = songOperations;
        this.playlistRepository = playlistRepository;
        this.playbackManager = streamPlayer;
        this.songImporter = songImporter;
        this.dedupeLibrary = songDeduper;
        H5.w_2 emptyList;
        SortOrder dateSaved;
        H5.y_2 emptySet;
        // H5.w_2.P, SortOrder.DATE_SAVED and H5.y_2.P seed this initial LibraryUiState and then
        // also seed sort, filter and both playlist flows below.
        j6.d0_2 mutableUiState = app.flow.P_2.c(new LibraryUiState(emptyList = H5.w_2.P, true, null, null, dateSaved = SortOrder.DATE_SAVED, true, false, false, emptySet = H5.y_2.P));
        this.uiState = mutableUiState;
        this.state = new app.flow.K_2(mutableUiState);
        j6.d0_2 pendingSelection = app.flow.P_2.c(null);
        this.pendingSelection = pendingSelection;
        this.pendingSelectionState = new app.flow.K_2(pendingSelection);
        this.query = app.flow.P_2.c("");
        this.sort = app.flow.P_2.c(dateSaved);
        this.ascending = app.flow.P_2.c(Boolean.TRUE);
        this.selectedId = app.flow.P_2.c(null);
        this.multiSelect = app.flow.P_2.c(Boolean.FALSE);
        this.filter = app.flow.P_2.c(emptySet);
        // playlists must be assigned before visiblePlaylists, which reads this.playlists together
        // with query through a PlaylistNameFilter.
        this.playlists = app.flow.P_2.m(playlistRepository.observePlaylists(), androidx.lifecycle.P_2.i(this), app.flow.T_2.a(2, 5000L), emptyList);
        PlaylistNameFilter nameFilter = new PlaylistNameFilter(3, null);
        this.visiblePlaylists = app.flow.P_2.m(new app.flow.G_2(this.playlists, this.query, nameFilter), androidx.lifecycle.P_2.i(this), app.flow.T_2.a(2, 5000L), emptyList);
        PlaylistUiStateBuilder stateBuilder = new PlaylistUiStateBuilder(null);
        // app.flow.F_2 combines these five holders, in this order, with a PlaylistUiStateBuilder;
        // ascending is not among them.
        j6.e_2[] flowArray = {this.query, this.sort, this.selectedId, this.multiSelect, this.filter};
        k6.n_2 onEach = app.flow.P_2.n(new app.flow.F_2(flowArray, stateBuilder), new j6.t_2(null, this, 1));
        // The three jobs start last, after every holder is assigned, and each is given this.
        g6.B_2.s(androidx.lifecycle.P_2.i(this), null, null, new CombineStateJob(onEach, this, null), 3);
        g6.B_2.s(androidx.lifecycle.P_2.i(this), null, null, new CollectStateJob(this, null), 3);
        g6.B_2.s(androidx.lifecycle.P_2.i(this), null, null, new RemoveDuplicatesJob(this, null), 3);
    }

    /**
     * Clears multi-select, the filter set and the selected playlist. It then applies to uiState
     * the same copy that selectPlaylist(null) applies: identical arguments and mask 503.
     */
    public final void resetFilters() {
        Boolean bool = Boolean.FALSE;
        j6.d0_2 mutableStateFlow = this.multiSelect;
        mutableStateFlow.getClass();
        mutableStateFlow.k(null, bool);
        H5.y_2 emptySet = H5.y_2.P;
        j6.d0_2 mutableStateFlow2 = this.filter;
        mutableStateFlow2.getClass();
        mutableStateFlow2.k(null, emptySet);
        this.selectedId.i(null);
        j6.d0_2 mutableStateFlow3;
        Object value;
        // Repeats until h returns true, re-reading getValue each time so that the copy is built
        // from the latest state.
        do {
            mutableStateFlow3 = this.uiState;
        } while (!mutableStateFlow3.h(value = mutableStateFlow3.getValue(), LibraryUiState.copy((LibraryUiState) value, null, null, null, null, false, false, false, null, 503)));
    }

    public final void importUris(List<? extends Uri> list) {
        V5.j.f("uris", list);
        // An empty list changes nothing. Otherwise uiState is updated before ImportSummaryJob is
        // started.
        if (!list.isEmpty()) {
            j6.d0_2 mutableStateFlow;
            Object value;
            do {
                mutableStateFlow = this.uiState;
            } while (!mutableStateFlow.h(value = mutableStateFlow.getValue(), LibraryUiState.copy((LibraryUiState) value, null, null, null, null, false, true, false, null, 447)));
            g6.B_2.s(androidx.lifecycle.P_2.i(this), null, null, new ImportSummaryJob(this, list, null), 3);
        }
    }

    /**
     * Maps each song to a LocalTrack carrying its id, file path, title and artist, and passes the
     * list to the player. It then records the id of the song at index in uiState. index must be a
     * valid position in list, because list.get(index) is read after setPlaylist has already been
     * called.
     */
    public final void playSongs(List<? extends SavedSongEntity> list, int index, boolean shuffle) {
        ArrayList mapped = new ArrayList<>(H5.p_2.j(list, 10));
        for (SavedSongEntity song : list) {
            mapped.add(new LocalTrack(Long.valueOf(song.getId()), song.getFilePath(), song.getTitle(), song.getArtist()));
        }
        this.playbackManager.setPlaylist(mapped, index, shuffle);
        j6.d0_2 mutableStateFlow;
        Object value;
        do {
            mutableStateFlow = this.uiState;
        } while (!mutableStateFlow.h(value = mutableStateFlow.getValue(), LibraryUiState.copy((LibraryUiState) value, null, ((SavedSongEntity) list.get(index)).getId(), null, null, false, false, false, null, 507)));
    }

    public final void selectPlaylist(Long l) {
        this.selectedId.i(l);
        j6.d0_2 mutableStateFlow;
        Object value;
        do {
            mutableStateFlow = this.uiState;
        } while (!mutableStateFlow.h(value = mutableStateFlow.getValue(), LibraryUiState.copy((LibraryUiState) value, null, null, l, null, false, false, false, null, 503)));
    }

    /**
     * Choosing the current order flips ascending, and choosing another order sets it and resets
     * ascending to true. For example, with DATE_SAVED ascending, toggleSort(DATE_SAVED) gives
     * descending; a different order then switches to that order, ascending.
     */
    public final void toggleSort(SortOrder sortOrder) {
        j6.d0_2 mutableStateFlow = this.sort;
        if (mutableStateFlow.getValue() == sortOrder) {
            Boolean boolValue = !((Boolean) this.ascending.getValue()).booleanValue();
            j6.d0_2 mutableStateFlow2 = this.ascending;
            mutableStateFlow2.getClass();
            mutableStateFlow2.k(null, boolValue);
        } else {
            mutableStateFlow.getClass();
            mutableStateFlow.k(null, sortOrder);
            Boolean bool = Boolean.TRUE;
            j6.d0_2 mutableStateFlow3 = this.ascending;
            mutableStateFlow3.getClass();
            mutableStateFlow3.k(null, bool);
        }
    }
}
