/*
 * Bundles a song list with its sort order, direction and multi-select ids into one value.
 */
package com.branolix.ui.library

import com.branolix.data.local.entity.SavedSongEntity
import com.branolix.data.repository.SortOrder

internal data class SongListView(
    val songs: List<SavedSongEntity>,
    val sort: SortOrder,
    val ascending: Boolean,
    val multi: Boolean,
    val ids: Set<Long>
)
