/*
 * Merges library rows whose artist and title match after trimming and lowercasing. run reads one
 * snapshot of every row, groups it, and picks a keeper for each group. It moves the other rows'
 * playlist memberships onto the keeper, deletes those rows, and then deletes their files. Only
 * that snapshot is considered, so rows added during a run are left alone.
 */
package com.branolix.data.repository

import android.util.Log
import com.branolix.data.local.dao.PlaylistDao
import com.branolix.data.local.dao.SavedSongDao
import com.branolix.data.local.entity.PlaylistSongEntity
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Collapses duplicate copies of the same song.
 *
 * Songs are grouped by artist and title, trimmed and compared case-insensitively.
 *
 * For each group of >= 2 such rows we keep ONE, preferring the largest file
 * (then the oldest row for a stable tiebreak), drop the other rows, move their
 * playlist memberships onto the keeper, and delete the now-redundant copy
 * files from disk.
 */
@Singleton
class DedupeLibrary @Inject constructor(
    private val savedSongDao: SavedSongDao,
    private val playlistDao: PlaylistDao
) {

    /**
     * removed counts deleted database rows, whether or not a file was deleted.
     */
    data class RemovalResult(val removed: Int)

    suspend fun run(): RemovalResult {
        val songs = savedSongDao.getAllOnce()
        val groups = songs.groupBy {
                // The separator keeps the two parts apart, so artist "ab" with title "c" and
                // artist "a" with title "bc" form different keys.
                s -> "${s.artist.trim().lowercase()}\u0001${s.title.trim().lowercase()}"
        }
        var removed = 0
        groups.values.forEach { grp ->
            if (grp.size < 2) return@forEach
            // Keeper: largest fileSize; ties go to the oldest (lowest id).
            val keeper = grp.reduce { best, cur ->
                var cmp = compareValues(best.fileSize, cur.fileSize)
                // Negating the ids makes the lower id compare as larger, so the oldest row wins a
                // fileSize tie.
                if (cmp == 0) cmp = compareValues(-best.id, -cur.id)
                // Example: sizes 5 MB (id 3), 5 MB (id 1) and 2 MB (id 2) keep id 1, because the
                // tie with id 3 goes to the lower id and 5 MB beats 2 MB.
                if (cmp < 0) cur else best
            }
            for (dup in grp) {
                if (dup.id == keeper.id) continue
                // Preserve playlist membership: point the duplicate's entries at
                // the keeper (skipping any pair the keeper already belongs to).
                val playlistIds = playlistDao.getPlaylistIdsForSong(dup.id)
                // Memberships are copied before the duplicate row is deleted; the check skips
                // playlists that already hold the keeper.
                for (plId in playlistIds) {
                    if (!playlistDao.isSongInPlaylist(plId, keeper.id)) {
                        playlistDao.addSongToPlaylist(PlaylistSongEntity(plId, keeper.id))
                    }
                }
                // Deleting the row cascades to its playlist_songs rows, so its playlist ids have
                // to be read before this.
                savedSongDao.deleteById(dup.id)
                removed++
                // Only delete the file when the copy's path differs from the keeper's.
                try {
                    // Two rows can share one path; deleting it then would remove the keeper's own
                    // file.
                    if (keeper.filePath != dup.filePath) {
                        File(dup.filePath).delete()
                    }
                } catch (_: Exception) {
                }
            }
            // The logged count is the group size minus the keeper, e.g. 3 rows log 2 copies.
            Log.d(
                "DedupeLibrary",
                "Deduped ${grp.size - 1} copy(ies) of ${keeper.artist} — ${keeper.title}"
            )
        }
        /**
         * An empty library, or one without duplicates, returns 0.
         */
        return RemovalResult(removed)
    }
}
