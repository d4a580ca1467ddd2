/*
 * Immutable snapshot of the library view: the song list, loading and importing flags, playing and
 * selected ids, sort order and direction, and multi-select state. New snapshots come from copy,
 * whose bit mask picks, field by field, between the old value and a supplied one. equals and
 * hashCode cover all nine fields, so two snapshots with the same content compare equal. A
 * MutableStateFlow can then treat them as unchanged.
 */
package app.playlist.ui;

import app.callback.TextJoiner;
import app.importer.SortOrder;

import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class LibraryUiState {
    public final List songs;
    public final boolean isLoading;
    public final Long currentPlayingId;
    public final Long selectedPlaylistId;
    public final SortOrder sortOrder;
    public final boolean sortAscending;
    public final boolean isImporting;
    public final boolean isMultiSelect;
    public final Set multiSelectedIds;

    /**
     * Only songs, sortOrder and multiSelectedIds are handed to Intrinsics.f before being stored.
     * The two Long ids are stored as given and may be null.
     */
    public LibraryUiState(List songs, boolean isLoading, Long currentPlayingId, Long selectedPlaylistId, SortOrder sortOrder, boolean sortAscending, boolean isImporting, boolean isMultiSelect, Set multiSelectedIds) {
        Intrinsics.f("songs", songs);
        Intrinsics.f("sortOrder", sortOrder);
        Intrinsics.f("multiSelectedIds", multiSelectedIds);
        this.songs = songs;
        this.isLoading = isLoading;
        this.currentPlayingId = currentPlayingId;
        this.selectedPlaylistId = selectedPlaylistId;
        this.sortOrder = sortOrder;
        this.sortAscending = sortAscending;
        this.isImporting = isImporting;
        this.isMultiSelect = isMultiSelect;
        this.multiSelectedIds = multiSelectedIds;
    }

    // A set bit in mask keeps the instance's current value; isLoading is reset to false unless bit 2 is set
    public static LibraryUiState copy(LibraryUiState instance, List songs, Long currentPlayingId, Long selectedPlaylistId, SortOrder sortOrder, boolean sortAscending, boolean isImporting, boolean isMultiSelect, Set multiSelectedIds, int mask) {
        // Worked mask: 76 is 4 + 8 + 64. currentPlayingId, selectedPlaylistId and isImporting are
        // kept. songs, sortOrder, sortAscending, isMultiSelect and multiSelectedIds come from the
        // arguments. isLoading becomes false because bit 2 is clear.
        List newSongs = (mask & 1) != 0 ? instance.songs : songs;
        boolean newIsLoading = (mask & 2) != 0 ? instance.isLoading : false;
        Long newCurrentPlayingId = (mask & 4) != 0 ? instance.currentPlayingId : currentPlayingId;
        Long newSelectedPlaylistId = (mask & 8) != 0 ? instance.selectedPlaylistId : selectedPlaylistId;
        SortOrder newSortOrder = (mask & 16) != 0 ? instance.sortOrder : sortOrder;
        boolean newSortAscending = (mask & 32) != 0 ? instance.sortAscending : sortAscending;
        boolean newIsImporting = (mask & 64) != 0 ? instance.isImporting : isImporting;
        boolean newIsMultiSelect = (mask & 128) != 0 ? instance.isMultiSelect : isMultiSelect;
        Set newMultiSelectedIds = (mask & 256) != 0 ? instance.multiSelectedIds : multiSelectedIds;
        // The same three fields the constructor checks are passed to Intrinsics.f again, now with
        // the values chosen by the mask.
        Intrinsics.f("songs", newSongs);
        Intrinsics.f("sortOrder", newSortOrder);
        Intrinsics.f("multiSelectedIds", newMultiSelectedIds);
        return new LibraryUiState(newSongs, newIsLoading, newCurrentPlayingId, newSelectedPlaylistId, newSortOrder, newSortAscending, newIsImporting, newIsMultiSelect, newMultiSelectedIds);
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LibraryUiState)) return false;
        LibraryUiState other = (LibraryUiState) obj;
        if (!Intrinsics.areEqual(this.songs, other.songs)) return false;
        if (this.isLoading != other.isLoading) return false;
        if (!Intrinsics.areEqual(this.currentPlayingId, other.currentPlayingId)) return false;
        if (!Intrinsics.areEqual(this.selectedPlaylistId, other.selectedPlaylistId)) return false;
        // sortOrder is compared by reference with != rather than through Intrinsics.areEqual.
        if (this.sortOrder != other.sortOrder) return false;
        if (this.sortAscending != other.sortAscending) return false;
        if (this.isImporting != other.isImporting) return false;
        if (this.isMultiSelect != other.isMultiSelect) return false;
        if (!Intrinsics.areEqual(this.multiSelectedIds, other.multiSelectedIds)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 between steps. A null id
        // contributes 0, so states that are equal under equals produce the same hash.
        int hash = TextJoiner.mixBoolean(this.songs.hashCode() * 31, 31, this.isLoading);
        Long currentId = this.currentPlayingId;
        int h1 = (hash + (currentId == null ? 0 : currentId.hashCode())) * 31;
        Long selectedId = this.selectedPlaylistId;
        int h2 = (h1 + (selectedId != null ? selectedId.hashCode() : 0)) * 31;
        int h3 = TextJoiner.mixBoolean(TextJoiner.mixBoolean(TextJoiner.mixBoolean((this.sortOrder.hashCode() + h2) * 31, 31, this.sortAscending), 31, this.isImporting), 31, this.isMultiSelect);
        return this.multiSelectedIds.hashCode() + h3;
    }

    @Override
    public final String toString() {
        // Lists all nine fields in declaration order.
        return "LibraryUiState(songs=" + this.songs + ", isLoading=" + this.isLoading + ", currentPlayingId=" + this.currentPlayingId + ", selectedPlaylistId=" + this.selectedPlaylistId + ", sortOrder=" + this.sortOrder + ", sortAscending=" + this.sortAscending + ", isImporting=" + this.isImporting + ", isMultiSelect=" + this.isMultiSelect + ", multiSelectedIds=" + this.multiSelectedIds + ")";
    }
}
