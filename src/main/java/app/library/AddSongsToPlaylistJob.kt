/*
 * Adds one song to each listed playlist in turn, then clears the picked song from the UI state and
 * reports how many playlists got it.
 */
package app.library

import kotlinx.coroutines.flow.update

class AddSongsToPlaylistJob(
    private val playlistIds: List<Long>,
    private val owner: PlayerViewModel,
    private val songId: Long,
) {
    suspend operator fun invoke() {
        for (playlistId in playlistIds) {
            owner.playlistRepository.addSongToPlaylist(playlistId, songId)
        }
        // An empty list gives "Added to 0 playlists", and two ids give "Added to 2 playlists".
        owner.uiStateFlow.update {
            it.copy(
                isPicking = false,
                pickedSongId = null,
                pickedSongTitle = "",
                pickedSongArtist = "",
                statusMessage = if (playlistIds.size == 1) {
                    "Added to playlist"
                } else {
                    "Added to ${playlistIds.size} playlists"
                },
            )
        }
    }
}
