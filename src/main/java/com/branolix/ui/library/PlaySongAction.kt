/*
 * Wraps playing one saved song through the view model as a no-argument callback.
 */
package com.branolix.ui.library

import com.branolix.data.local.entity.SavedSongEntity

private class PlaySongAction(
    private val viewModel: LibraryViewModel,
    private val song: SavedSongEntity
) : () -> Unit {
    override fun invoke() {
        viewModel.playSong(song)
    }
}
