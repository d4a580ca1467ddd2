/*
 * Immutable snapshot of the library screen: songs, loading and import progress, playing and
 * playlist ids, sort choice, and multi-selected ids.
 */
package com.branolix.ui.library

import com.branolix.data.local.entity.SavedSongEntity
import com.branolix.data.repository.SortOrder

/**
 * The defaults describe a loading screen with no songs, playback or selection.
 */
data class LibraryUiState(
    val songs: List<SavedSongEntity> = emptyList(),
    val isLoading: Boolean = true,
    val currentPlayingId: Long? = null,
    val selectedPlaylistId: Long? = null,
    val sortOrder: SortOrder = SortOrder.DATE_SAVED,
    val sortAscending: Boolean = true,
    val isImporting: Boolean = false,
    val importProgress: Int = 0,
    val isMultiSelect: Boolean = false,
    val multiSelectedIds: Set<Long> = emptySet()
)
