/*
 * Creates a playlist with the given title, adds the song to it, then ends picking with a status
 * message naming it.
 */
package app.library

import kotlinx.coroutines.flow.update

class CreatePlaylistWithSongJob(
    private val owner: PlayerViewModel,
    private val title: String,
    private val songId: Long,
) {
    suspend operator fun invoke() {
        val playlistId = owner.playlistRepository.createPlaylist(title)
        // Needs the id returned by the create call, so these two steps cannot swap.
        owner.playlistRepository.addSongToPlaylist(playlistId, songId)
        owner.uiStateFlow.update {
            it.copy(
                isPicking = false,
                pickedSongId = null,
                pickedSongTitle = "",
                pickedSongArtist = "",
                statusMessage = "Created \"$title\" and added song",
            )
        }
    }
}
