/*
 * Handles a click on one row of a playlist picker whose row 0 stands for all playlists. The
 * current LibraryUiState picks the branch. In multi-select mode, row 0 resets the filters and any
 * other row toggles its playlist id in the library's filter set. Otherwise row 0 selects null and
 * any other row selects that playlist's id. It always returns Unit.
 */
package app.playlist.ui;

import com.branolix.data.local.entity.PlaylistEntity;

import java.util.List;
import java.util.Set;

import base.Unit;
import collections.SetOps;
import flow.ValueFlow;
import functions.Action;
import runtime.MutableLongState;

public final class ItemClickAction implements Action {
    // 0 is the "all" entry; other indexes are offset by one into the playlist list
    public final int index;

    public final LibraryViewModel library;

    public final MutableLongState uiState;

    public final MutableLongState playlists;

    public ItemClickAction(int i3, LibraryViewModel library, MutableLongState uiState, MutableLongState playlists) {
        this.index = i3;
        this.library = library;
        this.uiState = uiState;
        this.playlists = playlists;
    }

    @Override
    public final Object invoke() {
        if (((LibraryUiState) this.uiState.getValue()).isMultiSelect) {
            if (this.index == 0) {
                this.library.resetFilters();
            } else {
                // Row i maps to playlists[i - 1], so row 3 reads the element at position 2. The
                // index must lie within 1..size, or get throws before any filter check.
                long id = ((PlaylistEntity) ((List) this.playlists.getValue()).get(this.index - 1)).getId();
                if (((Boolean) this.library.multiSelect.getValue()).booleanValue()) {
                    ValueFlow filter = this.library.filter;
                    // Runs only when library.multiSelect is also true, separately from the ui
                    // state flag. With filter {5, 9}, clicking id 9 leaves {5}, and clicking id 7
                    // adds it.
                    filter.updateState(null, ((Set) filter.getValue()).contains(Long.valueOf(id)) ? SetOps.minus((Set) filter.getValue(), Long.valueOf(id)) : SetOps.plus((Set) filter.getValue(), Long.valueOf(id)));
                }
            }
        } else if (this.index == 0) {
            this.library.selectPlaylist(null);
        } else {
            this.library.selectPlaylist(((PlaylistEntity) ((List) this.playlists.getValue()).get(this.index - 1)).getId());
        }
        return Unit.INSTANCE;
    }
}
