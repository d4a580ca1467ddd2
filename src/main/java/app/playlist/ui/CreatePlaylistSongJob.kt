/*
 * Creates a playlist with the given title, adds one song to it, then posts a confirmation that
 * names the title.
 */
package app.playlist.ui

internal class CreatePlaylistSongJob(
    private val viewModel: LibraryViewModel,
    private val title: String,
    private val songId: Long
) {
    suspend fun run() {
        val playlistId = viewModel.playlistRepository.createPlaylist(title)
        // This step must follow creation because it needs the id that createPlaylist returns.
        viewModel.playlistRepository.addSongToPlaylist(playlistId, songId)
        viewModel.pendingSelection.value = "Created \"" + title + "\" and added song"
    }
}
