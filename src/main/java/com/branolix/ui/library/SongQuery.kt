/*
 * Groups a query string, sort order, optional playlist id and multi-select ids into one value.
 */
package com.branolix.ui.library

import com.branolix.data.repository.SortOrder

internal data class SongQuery(
    val query: String,
    val sort: SortOrder,
    val playlistId: Long?,
    val multi: Boolean,
    val ids: Set<Long>
)
