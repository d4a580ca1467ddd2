/*
 * Runs the playlist queries against SQLite and maps each row to an entity. One-shot reads and
 * writes go through performSuspending, whose two flags mark each call as read-only or writing and
 * as inside a transaction or not. Observable reads go through createFlow, which runs the query on
 * collection and again whenever a listed table changes, emitting a fresh list each time. Every
 * query prepares its statement, binds parameters from index 1, resolves column indices by name,
 * steps through the rows and closes the statement in finally, so a failing read still releases it.
 * Small adapter objects hold the insert and delete statement text and the binding for each entity
 * type.
 */
package com.branolix.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.branolix.data.local.entity.PlaylistEntity
import com.branolix.data.local.entity.PlaylistSongEntity
import com.branolix.data.local.entity.SavedSongEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

public class PlaylistDao_Impl(private val __db: RoomDatabase) : PlaylistDao {
  /**
   * insertAndReturnId on this adapter yields the row id SQLite assigned, which insertPlaylist
   * returns.
   */
  private val __insertAdapterOfPlaylistEntity: EntityInsertAdapter<PlaylistEntity> =
      object : EntityInsertAdapter<PlaylistEntity>() {
    // As for saved songs, an id of 0 becomes NULL through nullif(?, 0) so SQLite assigns one.
    protected override fun createQuery(): String =
        "INSERT OR ABORT INTO `playlists` (`id`,`name`,`createdAt`) VALUES (nullif(?, 0),?,?)"

    // Bind positions 1 to 3 must follow the column order written in createQuery.
    protected override fun bind(statement: SQLiteStatement, entity: PlaylistEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.name)
      statement.bindLong(3, entity.createdAt)
    }
  }

  private val __insertAdapterOfPlaylistSongEntity: EntityInsertAdapter<PlaylistSongEntity> =
      object : EntityInsertAdapter<PlaylistSongEntity>() {
    // With OR ABORT, adding a song that the playlist already holds violates the primary key
    // (playlistId, songId) and throws.
    protected override fun createQuery(): String =
        "INSERT OR ABORT INTO `playlist_songs` (`playlistId`,`songId`,`addedAt`) VALUES (?,?,?)"

    // All three values are bound as-is. There is no id to translate, since the pair of ids is the
    // key.
    protected override fun bind(statement: SQLiteStatement, entity: PlaylistSongEntity) {
      statement.bindLong(1, entity.playlistId)
      statement.bindLong(2, entity.songId)
      statement.bindLong(3, entity.addedAt)
    }
  }

  private val __deleteAdapterOfPlaylistEntity: EntityDeleteOrUpdateAdapter<PlaylistEntity> =
      object : EntityDeleteOrUpdateAdapter<PlaylistEntity>() {
    // The playlist's playlist_songs rows go with it through ON DELETE CASCADE; the songs stay.
    protected override fun createQuery(): String = "DELETE FROM `playlists` WHERE `id` = ?"

    // Only the id is bound, so an entity with a stale name still deletes its row, and an id with
    // no row deletes nothing.
    protected override fun bind(statement: SQLiteStatement, entity: PlaylistEntity) {
      statement.bindLong(1, entity.id)
    }
  }

  /**
   * Emits every playlist, newest created first. It re-runs only on writes to playlists, so
   * membership changes in playlist_songs do not trigger it.
   */
  public override fun getAllPlaylists(): Flow<List<PlaylistEntity>> {
    val _sql: String = "SELECT * FROM playlists ORDER BY createdAt DESC"
    // false means the query runs outside a transaction. The array lists the only table whose
    // changes re-run the block.
    return createFlow(__db, false, arrayOf("playlists")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A missing column name throws here, so a schema drift fails loudly instead of reading the
        // wrong column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<PlaylistEntity> = mutableListOf()
        // step returns false after the last row, so an empty table yields an empty list, never
        // null.
        while (_stmt.step()) {
          val _item: PlaylistEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item = PlaylistEntity(_tmpId,_tmpName,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * LIMIT 1 returns the first match when several playlists share a name; null when none has it.
   */
  override suspend fun getPlaylistByName(name: String): PlaylistEntity? {
    val _sql: String = "SELECT * FROM playlists WHERE name = ? LIMIT 1"
    // The flags mark this as a read-only call outside a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, name)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: PlaylistEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _result = PlaylistEntity(_tmpId,_tmpName,_tmpCreatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs as a write inside a transaction. An entity with id 0 gets an id above every id the table
   * has used; for example, if the largest ever used is 6, it gets 7, and that number is returned.
   */
  override suspend fun insertPlaylist(playlist: PlaylistEntity): Long = performSuspending(__db,
      false, true) { _connection ->
    val _result: Long = __insertAdapterOfPlaylistEntity.insertAndReturnId(_connection, playlist)
    _result
  }

  /**
   * handle returns no count here, so deleting a playlist that is already gone is silent.
   */
  override suspend fun deletePlaylist(playlist: PlaylistEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __deleteAdapterOfPlaylistEntity.handle(_connection, playlist)
  }

  /**
   * The duplicate-pair error, or a foreign key error when playlistId or songId has no row, escapes
   * to the caller and the transaction rolls back.
   */
  override suspend fun addSongToPlaylist(entry: PlaylistSongEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfPlaylistSongEntity.insert(_connection, entry)
  }

  /**
   * Parameters bind in placeholder order: index 1 is playlistId and index 2 is songId.
   */
  override suspend fun isSongInPlaylist(playlistId: Long, songId: Long): Boolean {
    // EXISTS always yields exactly one row holding 0 or 1, so the query never returns an empty
    // result for a valid statement.
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM playlist_songs WHERE playlistId = ? AND songId = ?)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, songId)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          // The flag is read as a long and compared with zero: 1 gives true and 0 gives false.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          // Fallback when no row is produced, treated as not present.
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getSongsInPlaylist(playlistId: Long): Flow<List<SavedSongEntity>> {
    // Newest addition first. The flow re-runs on writes to either table, so adding a song to the
    // playlist or deleting a song refreshes it.
    val _sql: String = """
        |
        |        SELECT s.* FROM saved_songs s
        |        INNER JOIN playlist_songs ps ON s.id = ps.songId
        |        WHERE ps.playlistId = ?
        |        ORDER BY ps.addedAt DESC
        |        """.trimMargin()
    // The query is run once when collection starts and again after any write to either listed
    // table. Each run rebuilds the whole list.
    return createFlow(__db, false, arrayOf("saved_songs", "playlist_songs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistId)
        // The same seventeen-column mapping appears in getSongsInPlaylistOnce and
        // getSongsInPlaylists. All three must change together when SavedSongEntity gains or loses
        // a column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfArtist: Int = getColumnIndexOrThrow(_stmt, "artist")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAlbum: Int = getColumnIndexOrThrow(_stmt, "album")
        val _columnIndexOfStationName: Int = getColumnIndexOrThrow(_stmt, "stationName")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "durationMs")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
        val _columnIndexOfFormat: Int = getColumnIndexOrThrow(_stmt, "format")
        val _columnIndexOfDateSaved: Int = getColumnIndexOrThrow(_stmt, "dateSaved")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfSourceUrl: Int = getColumnIndexOrThrow(_stmt, "sourceUrl")
        val _columnIndexOfArtworkUrl: Int = getColumnIndexOrThrow(_stmt, "artworkUrl")
        val _columnIndexOfWavlakeArtistId: Int = getColumnIndexOrThrow(_stmt, "wavlakeArtistId")
        val _columnIndexOfWavlakeArtistNpub: Int = getColumnIndexOrThrow(_stmt, "wavlakeArtistNpub")
        val _result: MutableList<SavedSongEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SavedSongEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpArtist: String
          _tmpArtist = _stmt.getText(_columnIndexOfArtist)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpAlbum: String
          _tmpAlbum = _stmt.getText(_columnIndexOfAlbum)
          val _tmpStationName: String
          _tmpStationName = _stmt.getText(_columnIndexOfStationName)
          val _tmpDurationMs: Long
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs)
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpFormat: String
          _tmpFormat = _stmt.getText(_columnIndexOfFormat)
          val _tmpDateSaved: Long
          _tmpDateSaved = _stmt.getLong(_columnIndexOfDateSaved)
          val _tmp: Int
          // isFavorite is stored as an INTEGER. Any nonzero value reads as true, so 1 gives true
          // and 0 gives false.
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          val _tmpIsFavorite: Boolean
          _tmpIsFavorite = _tmp != 0
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpSourceUrl: String
          _tmpSourceUrl = _stmt.getText(_columnIndexOfSourceUrl)
          val _tmpArtworkUrl: String
          _tmpArtworkUrl = _stmt.getText(_columnIndexOfArtworkUrl)
          val _tmpWavlakeArtistId: String
          _tmpWavlakeArtistId = _stmt.getText(_columnIndexOfWavlakeArtistId)
          val _tmpWavlakeArtistNpub: String
          _tmpWavlakeArtistNpub = _stmt.getText(_columnIndexOfWavlakeArtistNpub)
          // Constructor arguments are positional, so their order must follow SavedSongEntity's
          // parameter order exactly.
          _item = SavedSongEntity(_tmpId,_tmpFileName,_tmpFilePath,_tmpArtist,_tmpTitle,_tmpAlbum,_tmpStationName,_tmpDurationMs,_tmpFileSize,_tmpFormat,_tmpDateSaved,_tmpIsFavorite,_tmpSource,_tmpSourceUrl,_tmpArtworkUrl,_tmpWavlakeArtistId,_tmpWavlakeArtistNpub)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A one-shot snapshot with no order, for callers that change the rows while walking them.
   */
  override suspend fun getSongsInPlaylistOnce(playlistId: Long): List<SavedSongEntity> {
    val _sql: String = """
        |
        |        SELECT s.* FROM saved_songs s
        |        INNER JOIN playlist_songs ps ON s.id = ps.songId
        |        WHERE ps.playlistId = ?
        |        """.trimMargin()
    // Reads the rows once as a read-only call. Later writes are not seen by the returned list.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The single placeholder is the playlist id, bound at index 1.
        _stmt.bindLong(_argIndex, playlistId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfArtist: Int = getColumnIndexOrThrow(_stmt, "artist")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAlbum: Int = getColumnIndexOrThrow(_stmt, "album")
        val _columnIndexOfStationName: Int = getColumnIndexOrThrow(_stmt, "stationName")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "durationMs")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
        val _columnIndexOfFormat: Int = getColumnIndexOrThrow(_stmt, "format")
        val _columnIndexOfDateSaved: Int = getColumnIndexOrThrow(_stmt, "dateSaved")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfSourceUrl: Int = getColumnIndexOrThrow(_stmt, "sourceUrl")
        val _columnIndexOfArtworkUrl: Int = getColumnIndexOrThrow(_stmt, "artworkUrl")
        val _columnIndexOfWavlakeArtistId: Int = getColumnIndexOrThrow(_stmt, "wavlakeArtistId")
        val _columnIndexOfWavlakeArtistNpub: Int = getColumnIndexOrThrow(_stmt, "wavlakeArtistNpub")
        val _result: MutableList<SavedSongEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SavedSongEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpArtist: String
          _tmpArtist = _stmt.getText(_columnIndexOfArtist)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpAlbum: String
          _tmpAlbum = _stmt.getText(_columnIndexOfAlbum)
          val _tmpStationName: String
          _tmpStationName = _stmt.getText(_columnIndexOfStationName)
          val _tmpDurationMs: Long
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs)
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpFormat: String
          _tmpFormat = _stmt.getText(_columnIndexOfFormat)
          val _tmpDateSaved: Long
          _tmpDateSaved = _stmt.getLong(_columnIndexOfDateSaved)
          val _tmp: Int
          // Same integer-to-Boolean rule as the observed query: nonzero means favorite.
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          val _tmpIsFavorite: Boolean
          _tmpIsFavorite = _tmp != 0
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpSourceUrl: String
          _tmpSourceUrl = _stmt.getText(_columnIndexOfSourceUrl)
          val _tmpArtworkUrl: String
          _tmpArtworkUrl = _stmt.getText(_columnIndexOfArtworkUrl)
          val _tmpWavlakeArtistId: String
          _tmpWavlakeArtistId = _stmt.getText(_columnIndexOfWavlakeArtistId)
          val _tmpWavlakeArtistNpub: String
          _tmpWavlakeArtistNpub = _stmt.getText(_columnIndexOfWavlakeArtistNpub)
          // Positional arguments again. Keep them aligned with the entity and with the other two
          // mappings.
          _item = SavedSongEntity(_tmpId,_tmpFileName,_tmpFilePath,_tmpArtist,_tmpTitle,_tmpAlbum,_tmpStationName,_tmpDurationMs,_tmpFileSize,_tmpFormat,_tmpDateSaved,_tmpIsFavorite,_tmpSource,_tmpSourceUrl,_tmpArtworkUrl,_tmpWavlakeArtistId,_tmpWavlakeArtistNpub)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One placeholder per id is appended to the IN list, and the ids are bound in list order from
   * index 1. DISTINCT keeps a song that sits in several of the playlists to one row.
   */
  public override fun getSongsInPlaylists(playlistIds: List<Long>): Flow<List<SavedSongEntity>> {
    // The SQL is rebuilt on every call from the list size, because the number of placeholders
    // varies. For example, three ids give IN (?,?,?).
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT DISTINCT s.* FROM saved_songs s\n")
    _stringBuilder.append("        INNER JOIN playlist_songs ps ON s.id = ps.songId\n")
    _stringBuilder.append("        WHERE ps.playlistId IN (")
    // An empty list appends no placeholders, giving IN (), which SQLite accepts and which matches
    // nothing, so the flow emits an empty list.
    val _inputSize: Int = playlistIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    // Watches both tables, so a change to a song row or to any membership re-emits. The list of
    // ids stays fixed for the life of this flow.
    return createFlow(__db, false, arrayOf("saved_songs", "playlist_songs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binding follows list order starting at 1. A duplicate id binds twice, which is harmless
        // because IN only tests membership.
        for (_item_1 in playlistIds) {
          _stmt.bindLong(_argIndex, _item_1)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfArtist: Int = getColumnIndexOrThrow(_stmt, "artist")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAlbum: Int = getColumnIndexOrThrow(_stmt, "album")
        val _columnIndexOfStationName: Int = getColumnIndexOrThrow(_stmt, "stationName")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "durationMs")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
        val _columnIndexOfFormat: Int = getColumnIndexOrThrow(_stmt, "format")
        val _columnIndexOfDateSaved: Int = getColumnIndexOrThrow(_stmt, "dateSaved")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfSourceUrl: Int = getColumnIndexOrThrow(_stmt, "sourceUrl")
        val _columnIndexOfArtworkUrl: Int = getColumnIndexOrThrow(_stmt, "artworkUrl")
        val _columnIndexOfWavlakeArtistId: Int = getColumnIndexOrThrow(_stmt, "wavlakeArtistId")
        val _columnIndexOfWavlakeArtistNpub: Int = getColumnIndexOrThrow(_stmt, "wavlakeArtistNpub")
        val _result: MutableList<SavedSongEntity> = mutableListOf()
        // Without ORDER BY, rows come in whatever order SQLite chooses, so callers must not rely
        // on it.
        while (_stmt.step()) {
          val _item: SavedSongEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpArtist: String
          _tmpArtist = _stmt.getText(_columnIndexOfArtist)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpAlbum: String
          _tmpAlbum = _stmt.getText(_columnIndexOfAlbum)
          val _tmpStationName: String
          _tmpStationName = _stmt.getText(_columnIndexOfStationName)
          val _tmpDurationMs: Long
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs)
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpFormat: String
          _tmpFormat = _stmt.getText(_columnIndexOfFormat)
          val _tmpDateSaved: Long
          _tmpDateSaved = _stmt.getLong(_columnIndexOfDateSaved)
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          val _tmpIsFavorite: Boolean
          _tmpIsFavorite = _tmp != 0
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpSourceUrl: String
          _tmpSourceUrl = _stmt.getText(_columnIndexOfSourceUrl)
          val _tmpArtworkUrl: String
          _tmpArtworkUrl = _stmt.getText(_columnIndexOfArtworkUrl)
          val _tmpWavlakeArtistId: String
          _tmpWavlakeArtistId = _stmt.getText(_columnIndexOfWavlakeArtistId)
          val _tmpWavlakeArtistNpub: String
          _tmpWavlakeArtistNpub = _stmt.getText(_columnIndexOfWavlakeArtistNpub)
          // Positional construction, in the same order as the other two song mappings.
          _item = SavedSongEntity(_tmpId,_tmpFileName,_tmpFilePath,_tmpArtist,_tmpTitle,_tmpAlbum,_tmpStationName,_tmpDurationMs,_tmpFileSize,_tmpFormat,_tmpDateSaved,_tmpIsFavorite,_tmpSource,_tmpSourceUrl,_tmpArtworkUrl,_tmpWavlakeArtistId,_tmpWavlakeArtistNpub)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Served by the songId index. The ids come back in no declared order, and a song in no playlist
   * gives an empty list.
   */
  override suspend fun getPlaylistIdsForSong(songId: Long): List<Long> {
    val _sql: String = "SELECT ps.playlistId FROM playlist_songs ps WHERE ps.songId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, songId)
        val _result: MutableList<Long> = mutableListOf()
        while (_stmt.step()) {
          val _item: Long
          // Column 0 is the only selected column, playlistId.
          _item = _stmt.getLong(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed, because every column maps to a Long, a String or a Boolean
     * stored as an integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
