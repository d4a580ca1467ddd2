/*
 * Keeps the playlist manager's inputs as three mutable flows, each also wrapped in a K_2 for
 * readers. They start from a null-message state, an empty query and NAME_ASC. playlists feeds the
 * repository's playlists, the query flow and the sort flow, in that order, into F_2 with a kind-0
 * PlaylistFilter, whose k receives them as items, query and sort order.
 */
package app.playlist.ui2;

import H5.w_2;

import androidx.lifecycle.V_2;

import app.flow.F_2;
import app.flow.K_2;
import app.flow.P_2;
import app.flow.T_2;
import app.flow.d0_2;

import repository.PlaylistRepository;

public final class PlaylistManagerViewModel extends V_2 {
    public final PlaylistRepository repository;
    public final d0_2 mutableUiState;
    public final K_2 uiState;
    public final d0_2 mutableSearchQuery;
    public final K_2 searchQuery;
    public final d0_2 mutableSortOrder;
    public final K_2 sortOrder;
    public final K_2 playlists;

    public PlaylistManagerViewModel(PlaylistRepository playlistRepository) {
        V5.j.f("playlistRepository", playlistRepository);
        super();
        this.repository = playlistRepository;
        d0_2 uiStateFlow = P_2.c(new PlaylistManagerUiState(null));
        this.mutableUiState = uiStateFlow;
        this.uiState = new K_2(uiStateFlow);
        d0_2 queryFlow = P_2.c("");
        this.mutableSearchQuery = queryFlow;
        this.searchQuery = new K_2(queryFlow);
        d0_2 sortFlow = P_2.c(PlaylistSortOrder.NAME_ASC);
        this.mutableSortOrder = sortFlow;
        this.sortOrder = new K_2(sortFlow);
        this.playlists = P_2.m(new F_2(new j6.e_2[]{playlistRepository.getPlaylists(), queryFlow, sortFlow}, new PlaylistFilter(4, null, 0)), androidx.lifecycle.P_2.i(this), T_2.a(2, 5000L), w_2.P);
    }

    public final void setSortOrder(PlaylistSortOrder sortOrder) {
        d0_2 sortFlow = this.mutableSortOrder;
        sortFlow.getClass();
        // Only the mutable flow is written; readers see the change through sortOrder and through
        // the playlists combination, which takes sortFlow as its third input.
        sortFlow.k(null, sortOrder);
    }
}
