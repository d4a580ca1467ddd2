/*
 * Room DAO over the saved_songs table, with each method implemented by Room from its annotation.
 * The Flow queries emit again whenever the table changes, while the suspend queries read or write
 * once. DedupeLibrary takes its snapshot through getAllOnce and removes rows through deleteById,
 * and LibraryRepository forwards most of the rest.
 */
package com.branolix.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.branolix.data.local.entity.SavedSongEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SavedSongDao {

    /**
     * Returns the row id the database assigns, since a new entity carries id 0.
     */
    @Insert
    suspend fun insert(song: SavedSongEntity): Long

    @Delete
    suspend fun delete(song: SavedSongEntity)

    @Update
    suspend fun update(song: SavedSongEntity)

    @Query("SELECT * FROM saved_songs ORDER BY dateSaved DESC")
    fun getAllByDate(): Flow<List<SavedSongEntity>>

    /**
     * Ordered by id, so the oldest rows come first.
     */
    @Query("SELECT * FROM saved_songs ORDER BY id ASC")
    suspend fun getAllOnce(): List<SavedSongEntity>

    @Query("SELECT * FROM saved_songs ORDER BY artist ASC, title ASC")
    fun getAllByArtist(): Flow<List<SavedSongEntity>>

    @Query("SELECT * FROM saved_songs ORDER BY title ASC")
    fun getAllByTitle(): Flow<List<SavedSongEntity>>

    @Query("SELECT * FROM saved_songs WHERE isFavorite = 1 ORDER BY dateSaved DESC")
    fun getFavorites(): Flow<List<SavedSongEntity>>

    /**
     * Each column is matched as a substring, e.g. "jazz" finds a station name "Smooth Jazz FM",
     * because SQLite's LIKE ignores ASCII case.
     */
    @Query("SELECT * FROM saved_songs WHERE artist LIKE '%' || :query || '%' OR title LIKE '%' || :query || '%' OR stationName LIKE '%' || :query || '%'")
    fun search(query: String): Flow<List<SavedSongEntity>>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM saved_songs WHERE id = :id")
    suspend fun getById(id: Long): SavedSongEntity?

    @Query("SELECT * FROM saved_songs WHERE filePath = :path LIMIT 1")
    suspend fun getByPath(path: String): SavedSongEntity?

    @Query("SELECT * FROM saved_songs WHERE artist = :artist AND title = :title COLLATE NOCASE LIMIT 1")
    suspend fun getByArtistTitle(artist: String, title: String): SavedSongEntity?

    @Query("SELECT COUNT(*) FROM saved_songs")
    fun getCount(): Flow<Int>

    @Query("SELECT * FROM saved_songs ORDER BY dateSaved DESC LIMIT :limit")
    fun getRecentlySaved(limit: Int): Flow<List<SavedSongEntity>>

    @Query("DELETE FROM saved_songs WHERE id = :id")
    suspend fun deleteById(id: Long)
}
