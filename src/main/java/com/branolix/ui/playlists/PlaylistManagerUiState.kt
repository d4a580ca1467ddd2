package com.branolix.ui.playlists

/**
 * A null message means there is nothing to show.
 */
data class PlaylistManagerUiState(
    val message: String? = null
)
