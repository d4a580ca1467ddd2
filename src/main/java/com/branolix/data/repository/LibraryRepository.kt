/*
 * Thin layer over SavedSongDao for library reads and writes. On top of the DAO calls it adds the
 * choice of sort order and the favorite toggle.
 */
package com.branolix.data.repository

import com.branolix.data.local.dao.SavedSongDao
import com.branolix.data.local.entity.SavedSongEntity
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class LibraryRepository @Inject constructor(
    private val savedSongDao: SavedSongDao
) {

    /**
     * Returns the id the database assigned to the new row.
     */
    suspend fun insert(song: SavedSongEntity): Long = savedSongDao.insert(song)

    suspend fun delete(song: SavedSongEntity) {
        savedSongDao.delete(song)
    }

    suspend fun getById(id: Long): SavedSongEntity? = savedSongDao.getById(id)

    suspend fun getByPath(path: String): SavedSongEntity? = savedSongDao.getByPath(path)

    /**
     * Returns the first matching row, or null.
     */
    suspend fun getByArtistTitle(artist: String, title: String): SavedSongEntity? =
        savedSongDao.getByArtistTitle(artist, title)

    /** Newest first by date; A to Z by artist (then title) or by title. */
    fun getAll(sort: SortOrder): Flow<List<SavedSongEntity>> = when (sort) {
        SortOrder.DATE_SAVED -> savedSongDao.getAllByDate()
        SortOrder.ARTIST -> savedSongDao.getAllByArtist()
        SortOrder.TITLE -> savedSongDao.getAllByTitle()
    }

    /**
     * Matches the query anywhere in the artist, title or station name.
     */
    fun search(query: String): Flow<List<SavedSongEntity>> = savedSongDao.search(query)

    /**
     * Missing ids are ignored; a found song is rewritten with isFavorite flipped, so two calls
     * restore the original value.
     */
    suspend fun toggleFavorite(songId: Long) {
        val song = savedSongDao.getById(songId)
        if (song != null) {
            // update matches the row by its primary key, so the copy keeps its id and every other
            // field.
            savedSongDao.update(song.copy(isFavorite = !song.isFavorite))
        }
    }
}
