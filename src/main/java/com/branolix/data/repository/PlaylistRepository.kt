/*
 * Forwards playlist operations to PlaylistDao and wraps ids into PlaylistSongEntity rows when
 * adding. The Flow methods follow the tables as they change, while the suspend ones read or write
 * once.
 */
package com.branolix.data.repository

import com.branolix.data.local.dao.PlaylistDao
import com.branolix.data.local.entity.PlaylistEntity
import com.branolix.data.local.entity.PlaylistSongEntity
import com.branolix.data.local.entity.SavedSongEntity
import kotlinx.coroutines.flow.Flow

class PlaylistRepository(
    private val playlistDao: PlaylistDao
) {

    /** Newest playlist first. */
    fun getAllPlaylists(): Flow<List<PlaylistEntity>> = playlistDao.getAllPlaylists()

    /** An id of 0 lets the database assign one; the new id is returned. */
    suspend fun createPlaylist(name: String): Long =
        playlistDao.insertPlaylist(PlaylistEntity(name = name))

    /**
     * Returns null when no playlist has this name.
     */
    suspend fun getPlaylistByName(name: String): PlaylistEntity? = playlistDao.getPlaylistByName(name)

    suspend fun isSongInPlaylist(playlistId: Long, songId: Long): Boolean =
        playlistDao.isSongInPlaylist(playlistId, songId)

    /**
     * The pair is the playlist_songs key, so adding a pair that already exists collides with its
     * row; DedupeLibrary checks isSongInPlaylist before adding.
     */
    suspend fun addSongToPlaylist(playlistId: Long, songId: Long) {
        playlistDao.addSongToPlaylist(PlaylistSongEntity(playlistId, songId))
    }

    fun getSongsInPlaylist(playlistId: Long): Flow<List<SavedSongEntity>> =
        playlistDao.getSongsInPlaylist(playlistId)

    fun getSongsInPlaylists(playlistIds: List<Long>): Flow<List<SavedSongEntity>> =
        playlistDao.getSongsInPlaylists(playlistIds)

    /**
     * One-shot read of the same songs that getSongsInPlaylist emits as a Flow.
     */
    suspend fun getSongsInPlaylistOnce(playlistId: Long): List<SavedSongEntity> =
        playlistDao.getSongsInPlaylistOnce(playlistId)

    /** The songs stay in the library; only their membership rows go with the playlist. */
    suspend fun deletePlaylist(playlist: PlaylistEntity) {
        playlistDao.deletePlaylist(playlist)
    }
}
