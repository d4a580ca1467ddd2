/*
 * Searches the wavlake repository for artists and publishes the result to wavlakeState.
 */
package app.playlist.ui3

import app.nostr.feed.Artist
import app.nostr.feed.Failed
import app.nostr.feed.Ok

suspend fun SearchAction(
    query: String,
    viewModel: StationsViewModel
) {
    val trimmed = query.trim()
    // For example, " a " trims to one character and clears the results without searching.
    if (trimmed.length < 2) {
        viewModel.wavlakeState.value = ArtistResults.Empty
        return
    }
    viewModel.wavlakeState.value = ArtistResults.Loading
    // Failures and empty results both end in the empty state.
    var state: ArtistResults = ArtistResults.Empty
    try {
        when (val result = viewModel.wavlakeRepository.search(trimmed)) {
            is Ok -> {
                // Keeps only Artist items, unwraps each one, and drops repeated ids, keeping the
                // first.
                val artists = result.value
                    .filterIsInstance<Artist>()
                    .map { it.artist }
                    .distinctBy { it.id }
                if (artists.isNotEmpty()) {
                    state = ArtistResults.Success(artists)
                }
            }
            is Failed -> { }
        }
    } catch (e: Exception) {
    }
    // Exceptions are swallowed here, so Loading is always replaced by Success or Empty.
    viewModel.wavlakeState.value = state
}
