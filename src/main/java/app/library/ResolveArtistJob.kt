/*
 * Looks up a saved song and emits exactly one value: its artist id paired with a cached or
 * resolved name, or null when any step yields nothing.
 */
package app.library

import com.branolix.data.local.entity.SavedSongEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ResolveArtistJob(
    private val trackId: Long?,
    private val owner: SongArtistViewModel,
) {
    /** Emits the saved song's artist id paired with its resolved value, or null if either is missing. */
    operator fun invoke(): Flow<Pair<String, String>?> = flow {
        val entity: SavedSongEntity? = trackId?.let {
            // A throwing lookup counts as a missing song.
            runCatching {
                owner.savedSongRepository.getSavedSong(it)
            }.getOrNull()
        }
        if (entity == null) {
            emit(null)
            return@flow
        }
        // Blank ids count as missing.
        val artistId = entity.wavlakeArtistId.ifBlank { null }
        if (artistId == null) {
            emit(null)
            return@flow
        }
        val cached = owner.artistRepository.getCached(artistId)
        // Resolves only on a cache miss, passing a blank npub as null.
        val name = cached ?: owner.artistRepository.resolve(artistId, entity.wavlakeArtistNpub.ifBlank { null })
        if (name == null) {
            emit(null)
            return@flow
        }
        emit(artistId to name)
    }
}
