/*
 * Wraps SavedSongDao with suspend helpers that insert, recategorize and delete saved songs and
 * flip a song's favorite flag, so every call must run inside a coroutine.
 */
package app.importer

import app.data.dao.SavedSongDao
import com.branolix.data.local.entity.SavedSongEntity

class SongOperations(private val savedSongDao: SavedSongDao) {

    suspend fun insert(song: SavedSongEntity) = savedSongDao.insertSong(song)

    suspend fun updateCategory(songId: String, category: String) = savedSongDao.updateCategory(songId, category)

    suspend fun delete(song: SavedSongEntity) {
        savedSongDao.deleteSong(song)
    }

    suspend fun toggleFavorite(songId: Long) {
        val song = savedSongDao.getSongById(songId)
        // An unknown id changes nothing; otherwise a copy with the inverted flag is written back.
        if (song != null) {
            val updated = song.copy(isFavorite = song.isFavorite.not())
            savedSongDao.updateSong(updated)
        }
    }
}
