/*
 * Produces the values for one incoming value and a collector, chosen by kind. Kind 0 emits a
 * transformed value. Kind 1 maps a SongQuery to the matching library song flow, and any other kind
 * streams an artist flow from the repository.
 */
package app.flow

import app.importer.SortOrder
import app.playlist.ui.LibraryViewModel
import app.playlist.ui.SongQuery
import app.repository.SongRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class SavedSongsQueryLambda(private val kind: Int, private val source: Any) {

    /**
     * emitAll suspends until the chosen flow completes, so this call lasts as long as that flow
     * does.
     */
    suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val transform = source as suspend (Any?) -> Any?
                collector.emit(transform(value))
            }
            1 -> {
                val query = value as SongQuery
                val vm = source as LibraryViewModel
                // Picks the saved-songs flow that matches the current query
                val flow = when {
                    // The multi flag wins over playlistId and text. Empty ids emit one empty list
                    // without querying the repository.
                    query.multi -> {
                        if (query.ids.isNotEmpty()) {
                            vm.playlistRepository.getPlaylistSongsFlow(query.ids.toList())
                        } else flowOf(emptyList<Any?>())
                    }
                    query.playlistId != null -> {
                        vm.playlistRepository.getPlaylistSongsFlow(query.playlistId)
                    }
                    // With no playlist and empty text, the whole library is listed in the
                    // requested sort. Non-empty text searches and ignores the sort.
                    query.query.isEmpty() -> {
                        when (query.sort) {
                            SortOrder.ALPHABETICAL -> vm.songImporter.observeSongsSortedBy(SortOrder.ALPHABETICAL)
                            SortOrder.RECENT -> vm.songImporter.observeSongsSortedBy(SortOrder.RECENT)
                            SortOrder.ARTIST -> vm.songImporter.observeSongsSortedBy(SortOrder.ARTIST)
                        }
                    }
                    else -> vm.songImporter.searchSongs(query.query)
                }
                collector.emitAll(flow)
            }
            else -> {
                // A null artistId is passed to resolveArtist as is.
                val artistId = value as Long?
                val flow = (source as SongRepository).resolveArtist(artistId)
                collector.emitAll(flow)
            }
        }
    }
}
