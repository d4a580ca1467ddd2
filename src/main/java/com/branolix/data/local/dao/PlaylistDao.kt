/*
 * Declares the queries for playlists and their song membership. Methods returning Flow re-run as
 * the tables they read change, while suspend methods run once and return. Membership lives in
 * playlist_songs, which is joined to saved_songs to return the songs themselves.
 */
package com.branolix.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.branolix.data.local.entity.PlaylistEntity
import com.branolix.data.local.entity.PlaylistSongEntity
import com.branolix.data.local.entity.SavedSongEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PlaylistDao {

    @Query("SELECT * FROM playlists ORDER BY createdAt DESC")
    fun getAllPlaylists(): Flow<List<PlaylistEntity>>

    /**
     * Playlist names are not unique in the schema, so one of possibly several matches comes back.
     */
    @Query("SELECT * FROM playlists WHERE name = :name LIMIT 1")
    suspend fun getPlaylistByName(name: String): PlaylistEntity?

    @Insert
    suspend fun insertPlaylist(playlist: PlaylistEntity): Long

    @Delete
    suspend fun deletePlaylist(playlist: PlaylistEntity)

    /**
     * Throws when the pair already exists. isSongInPlaylist answers whether an insert would
     * collide.
     */
    @Insert
    suspend fun addSongToPlaylist(entry: PlaylistSongEntity)

    @Query("SELECT EXISTS(SELECT 1 FROM playlist_songs WHERE playlistId = :playlistId AND songId = :songId)")
    suspend fun isSongInPlaylist(playlistId: Long, songId: Long): Boolean

    @Query("""
        SELECT s.* FROM saved_songs s
        INNER JOIN playlist_songs ps ON s.id = ps.songId
        WHERE ps.playlistId = :playlistId
        ORDER BY ps.addedAt DESC
        """)
    fun getSongsInPlaylist(playlistId: Long): Flow<List<SavedSongEntity>>

    @Query("""
        SELECT s.* FROM saved_songs s
        INNER JOIN playlist_songs ps ON s.id = ps.songId
        WHERE ps.playlistId = :playlistId
        """)
    suspend fun getSongsInPlaylistOnce(playlistId: Long): List<SavedSongEntity>

    /**
     * The result has no ORDER BY, so row order is whatever SQLite yields.
     */
    @Query("""
        SELECT DISTINCT s.* FROM saved_songs s
        INNER JOIN playlist_songs ps ON s.id = ps.songId
        WHERE ps.playlistId IN (:playlistIds)
        """)
    fun getSongsInPlaylists(playlistIds: List<Long>): Flow<List<SavedSongEntity>>

    /**
     * A song that belongs to no playlist yields an empty list.
     */
    @Query("SELECT ps.playlistId FROM playlist_songs ps WHERE ps.songId = :songId")
    suspend fun getPlaylistIdsForSong(songId: Long): List<Long>
}
