/*
 * Adds one song to each listed playlist, one repository call per id in list order, then posts a
 * confirmation through pendingSelection.
 */
package app.playlist.ui

internal class AddSongsToPlaylistJob(
    private val playlistIds: List<Long>,
    private val viewModel: LibraryViewModel,
    private val songId: Long
) {
    suspend fun run() {
        val repository = viewModel.playlistRepository

        for (index in playlistIds.indices) {
            val playlistId = playlistIds[index]
            repository.addSongToPlaylist(playlistId, songId)
        }

        var message = "Added to playlist"
        // Any count other than one, zero included, takes the plural form; three ids give "Added to
        // 3 playlists".
        if (playlistIds.size != 1) {
            message = "Added to ${playlistIds.size} playlists"
        }

        viewModel.pendingSelection.value = message
    }
}
