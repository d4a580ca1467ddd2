/*
 * Applies one playlist sort order to the view model, then hides the sort menu by setting its
 * visibility state to false. kind picks the order: 0 gives name ascending, 1 name descending, 2
 * newest first, and 3 or any other value oldest first.
 */
package app.playlist.ui2;

import kotlinbase.Unit;

import functions.Action;

import composition.MutableState;

public final class SortOptionAction implements Action {
    // Selects which sort order is applied.
    public final int kind;
    public final MutableState menuVisibleState;
    public final PlaylistManagerViewModel viewModel;

    public SortOptionAction(PlaylistManagerViewModel playlistManagerViewModel, MutableState mutableState, int kind) {
        this.kind = kind;
        this.viewModel = playlistManagerViewModel;
        this.menuVisibleState = mutableState;
    }

    @Override // functions.Action
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.viewModel.setSortOrder(PlaylistSortOrder.NAME_ASC);
                this.menuVisibleState.setValue(false);
                return unit;
            case 1:
                this.viewModel.setSortOrder(PlaylistSortOrder.NAME_DESC);
                this.menuVisibleState.setValue(false);
                return unit;
            case 2:
                this.viewModel.setSortOrder(PlaylistSortOrder.DATE_NEWEST);
                this.menuVisibleState.setValue(false);
                return unit;
            // Any kind other than 0–2 ends here, so an unknown kind sorts oldest first rather than
            // failing.
            default:
                this.viewModel.setSortOrder(PlaylistSortOrder.DATE_OLDEST);
                this.menuVisibleState.setValue(false);
                return unit;
        }
    }
}
