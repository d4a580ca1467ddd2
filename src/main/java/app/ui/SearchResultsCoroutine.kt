/*
 * Runs a discover search for a query and publishes idle, loading, error or results state to the
 * view model. Artists, tracks and albums come from the remote repository search, while genres and
 * stations are matched locally against static genre lists and the station repository. Each kind is
 * kept only when its content type is selected. A remote failure ends the search with its message
 * unless stations are selected, in which case the local matches are still shown.
 */
package app.ui

import app.nostr.feed.AlbumResult
import app.nostr.feed.ArtistResult
import app.nostr.feed.Err
import app.nostr.feed.Ok
import app.nostr.feed.TrackResult
import app.model.Station
import java.util.Locale

internal class SearchResultsCoroutine(private val viewModel: SearchViewModel) {
    suspend operator fun invoke(query: String) {
        val trimmed = query.trim()
        // After trimming, queries under two characters, such as " a ", reset the state to idle
        // without searching.
        if (trimmed.length < 2) {
            viewModel.results.value = IdleState
            return
        }

        viewModel.results.value = LoadingState

        val selected = viewModel.selectedTypesState.value

        // Genres and stations are matched locally; only the other types need the remote search.
        val needsRemote = selected.any { it != ContentType.GENRES && it != ContentType.STATIONS }
        val items: List<Any?> = if (needsRemote) {
            val repo = viewModel.repository
            when (val result = repo.search(trimmed)) {
                is Ok -> result.value
                is Err -> {
                    // Without stations selected, a failed remote search has nothing left worth
                    // showing, so its message is published and the search ends.
                    if (ContentType.STATIONS !in selected) {
                        viewModel.results.value = ErrorMessage(result.message)
                        return
                    }
                    emptyList()
                }
            }
        } else {
            emptyList()
        }

        val normalized = trimmed.lowercase(Locale.ROOT)
        val artists = items.filterIsInstance<ArtistResult>()
            .filter { ContentType.ARTISTS in selected }
            .map { it.artist }
        val tracks = items.filterIsInstance<TrackResult>()
            .filter { ContentType.TRACKS in selected }
        // Albums are kept only when tracks are selected, as there is no separate album type here.
        val albums = items.filterIsInstance<AlbumResult>()
            .filter { ContentType.TRACKS in selected }

        val genres: List<String>
        if (ContentType.GENRES in selected) {
            // Spaces are removed on both sides, so the query "hip hop" becomes "hiphop" and
            // matches a genre "Hip Hop", and matching also works in either direction of
            // containment.
            val compactQuery = trimmed.lowercase(Locale.ROOT).replace(" ", "")
            val stationGenres = viewModel.stationRepository.stations.toList()
                .map { it.genre }
                .filter { !it.isBlank() }
            genres = (GenreLists.genres + GenreLists.subGenres + stationGenres)
                .distinct()
                .filter { genre ->
                    val compact = genre.lowercase(Locale.ROOT).replace(" ", "")
                    if (compact.contains(compactQuery) || compactQuery.contains(compact)) {
                        true
                    } else {
                        // Combined labels also match on their part before the slash.
                        val head = compact.substringBefore('/')
                        // For example, "rock/pop" has the head "rock", which matches the query
                        // "hard rock" through its compact form "hardrock".
                        head.isNotEmpty() && compactQuery.contains(head)
                    }
                }
                .take(8)
        } else {
            genres = emptyList()
        }

        val stations: List<Station> = if (ContentType.STATIONS in selected) {
            // Stations match on a lowercase substring of either their name or their genre, with
            // spaces kept.
            viewModel.stationRepository.stations.toList().filter { station ->
                station.name.lowercase(Locale.ROOT).contains(normalized) ||
                        station.genre.lowercase(Locale.ROOT).contains(normalized)
            }
        } else {
            emptyList()
        }

        val discoverResults = DiscoverResults(
            artists = artists,
            tracks = tracks,
            albums = albums,
            genres = genres,
            stations = stations,
        )

        val nothing = artists.isEmpty() && tracks.isEmpty() && albums.isEmpty() &&
                genres.isEmpty() && stations.isEmpty()

        // An empty result set is shown as an error message quoting the trimmed query.
        viewModel.results.value = if (nothing) {
            ErrorMessage("No results for “$trimmed”.")
        } else {
            ResultsState(discoverResults)
        }
    }
}
