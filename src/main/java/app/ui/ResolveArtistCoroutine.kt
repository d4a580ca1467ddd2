/*
 * Fetches an artist page by key, publishes it and its tracks to the view model, and keeps
 * selectedArtistState true while the work runs.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import app.nostr.feed.ArtistPage
import app.nostr.feed.Err
import app.nostr.feed.Ok
import app.nostr.feed.Artist
import kotlinx.coroutines.launch

internal class ResolveArtistCoroutine(
    private val viewModel: SearchViewModel,
    private val lookupKey: String,
    private val fallbackName: String?,
    private val artistName: String,
) {
    suspend operator fun invoke() {
        val repository = viewModel.repository
        viewModel.selectedArtistState.value = true

        when (val result = repository.fetchArtist(lookupKey)) {
            is Ok -> {
                viewModel.selectedArtist.value = result.value
                val resolved = result.value
                // The profile key comes from the first track that has one, and otherwise from
                // fallbackName, so a null fallback and no such track skip the profile load.
                val npub = resolved.tracks.firstNotNullOfOrNull { it.artistNpubHex } ?: fallbackName
                val displayName = resolved.artist.id
                // A lud16 found for the artist id is added to artistNames under that id.
                repository.resolveLud16(displayName)?.let { lud16 ->
                    viewModel.artistNames.value = viewModel.artistNames.value + (displayName to lud16)
                }
                if (npub != null && npub.isNotBlank()) {
                    // Launched separately, so the profile load does not delay onTracksLoaded or
                    // the clearing of the busy flag.
                    viewModel.viewModelScope.launch {
                        viewModel.loadArtistProfile(displayName, npub)
                    }
                }
                viewModel.onTracksLoaded(resolved.tracks)
            }

            is Err -> {
                // Show a minimal page for the requested artist alongside the error.
                viewModel.selectedArtist.value = ArtistPage(Artist(lookupKey, artistName), emptyList())
                viewModel.artistError.value = result.message
            }
        }

        // Both result branches reach this point.
        viewModel.selectedArtistState.value = false
    }
}
