/*
 * Zero-argument actions on a LibraryViewModel, selected by kind. Kinds 0 and 1 play the current
 * song list from index 0, kind 2 only resets filters, and kinds 3 and 4 toggle date-saved and
 * artist sort. Every other kind toggles title sort.
 */
package app.playlist.ui;

import app.importer.SortOrder;

import java.util.List;

public final class SortMenuActions implements U5.a_2 {
    public final int kind;
    public final LibraryViewModel viewModel;

    public SortMenuActions(LibraryViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                LibraryViewModel viewModel = this.viewModel;
                // The song list is read from the current uiState value at call time.
                List songs = ((LibraryUiState) viewModel.uiState.getValue()).songs;
                boolean isEmpty = songs.isEmpty();
                G5.z_2 unit = G5.z_2.a;
                if (!isEmpty) {
                    viewModel.playSongs(songs, 0, true);
                }
                return unit;
            }
            case 1: {
                LibraryViewModel viewModel = this.viewModel;
                List songs = ((LibraryUiState) viewModel.uiState.getValue()).songs;
                boolean isEmpty = songs.isEmpty();
                G5.z_2 unit = G5.z_2.a;
                // With an empty list, kind 1 neither plays nor resets filters, because
                // resetFilters sits inside the same guard.
                if (!isEmpty) {
                    // Filters are reset only after playSongs has received the list that was read
                    // before the reset.
                    viewModel.playSongs(songs, 0, true);
                    viewModel.resetFilters();
                }
                return unit;
            }
            case 2: {
                this.viewModel.resetFilters();
                return G5.z_2.a;
            }
            case 3: {
                LibraryViewModel viewModel = this.viewModel;
                viewModel.toggleSort(SortOrder.DATE_SAVED);
                return G5.z_2.a;
            }
            case 4: {
                LibraryViewModel viewModel = this.viewModel;
                viewModel.toggleSort(SortOrder.ARTIST);
                return G5.z_2.a;
            }
            default: {
                LibraryViewModel viewModel = this.viewModel;
                viewModel.toggleSort(SortOrder.TITLE);
                return G5.z_2.a;
            }
        }
    }
}
