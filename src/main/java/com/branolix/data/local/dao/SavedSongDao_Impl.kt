/*
 * Stores, changes and reads rows of the saved_songs table, turning each row to and from a
 * SavedSongEntity with seventeen columns. Writes go through three adapter objects, each holding
 * one SQL statement and binding an entity's fields to its numbered parameters. Reads prepare a
 * SELECT, resolve column positions by name once, then step through the rows and build one entity
 * per row. Suspend methods make a single call on a connection from the shared RoomDatabase: writes
 * run inside a transaction, and one-off reads run read-only without one. Methods returning Flow
 * re-run their query whenever saved_songs is reported changed, so writes made through this class
 * show up in later emissions.
 */
package com.branolix.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.branolix.data.local.entity.SavedSongEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Implements SavedSongDao over one RoomDatabase. Besides that database it keeps only the three
 * write adapters, so every result is read from the table at the moment of the call or emission.
 */
public class SavedSongDao_Impl(private val __db: RoomDatabase) : SavedSongDao {
  /**
   * Holds the insert statement used by insert. The adapter prepares the SQL from createQuery and
   * calls bind with the entity before running it.
   */
  private val __insertAdapterOfSavedSongEntity: EntityInsertAdapter<SavedSongEntity> =
      object : EntityInsertAdapter<SavedSongEntity>() {
    // nullif(?, 0) turns an id of 0 into NULL before it reaches the id column, so a fresh entity
    // left at 0 gets its key from the table's own rule, while any other id is stored as given. For
    // example, id 0 becomes NULL and id 42 stays 42. OR ABORT means a row that breaks a table
    // constraint makes this statement fail and the call throw, and no existing row is replaced.
    protected override fun createQuery(): String =
        "INSERT OR ABORT INTO `saved_songs` (`id`,`fileName`,`filePath`,`artist`,`title`,`album`,`stationName`,`durationMs`,`fileSize`,`format`,`dateSaved`,`isFavorite`,`source`,`sourceUrl`,`artworkUrl`,`wavlakeArtistId`,`wavlakeArtistNpub`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Parameter numbers follow the column list of the query above one for one, so adding, removing
    // or reordering a column means renumbering every bind after it.
    protected override fun bind(statement: SQLiteStatement, entity: SavedSongEntity) {
      // The raw id is bound here, including 0, which lets nullif in the query choose between a
      // table-assigned key and a caller-given one.
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.fileName)
      statement.bindText(3, entity.filePath)
      statement.bindText(4, entity.artist)
      statement.bindText(5, entity.title)
      statement.bindText(6, entity.album)
      statement.bindText(7, entity.stationName)
      statement.bindLong(8, entity.durationMs)
      statement.bindLong(9, entity.fileSize)
      statement.bindText(10, entity.format)
      statement.bindLong(11, entity.dateSaved)
      // The Boolean is stored as 1 or 0. Because this adapter and the update adapter write only
      // these two values, the isFavorite = 1 filter in getFavorites matches exactly the rows saved
      // with true.
      val _tmp: Int = if (entity.isFavorite) 1 else 0
      statement.bindLong(12, _tmp.toLong())
      statement.bindText(13, entity.source)
      statement.bindText(14, entity.sourceUrl)
      statement.bindText(15, entity.artworkUrl)
      statement.bindText(16, entity.wavlakeArtistId)
      statement.bindText(17, entity.wavlakeArtistNpub)
    }
  }

  /**
   * Holds the delete statement used by delete. Only the entity's id is bound, so the other fields
   * of the passed entity have no effect on which row is removed.
   */
  private val __deleteAdapterOfSavedSongEntity: EntityDeleteOrUpdateAdapter<SavedSongEntity> =
      object : EntityDeleteOrUpdateAdapter<SavedSongEntity>() {
    protected override fun createQuery(): String = "DELETE FROM `saved_songs` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: SavedSongEntity) {
      statement.bindLong(1, entity.id)
    }
  }

  /**
   * Holds the update statement used by update, which rewrites every column of the row whose id
   * equals the entity's id.
   */
  private val __updateAdapterOfSavedSongEntity: EntityDeleteOrUpdateAdapter<SavedSongEntity> =
      object : EntityDeleteOrUpdateAdapter<SavedSongEntity>() {
    // The id is both set and used in the WHERE clause, and both values come from the same
    // entity.id, so an update never moves a row to a new key. An id with no matching row changes
    // nothing and raises no error. OR ABORT makes a constraint break fail the statement instead of
    // skipping the row.
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `saved_songs` SET `id` = ?,`fileName` = ?,`filePath` = ?,`artist` = ?,`title` = ?,`album` = ?,`stationName` = ?,`durationMs` = ?,`fileSize` = ?,`format` = ?,`dateSaved` = ?,`isFavorite` = ?,`source` = ?,`sourceUrl` = ?,`artworkUrl` = ?,`wavlakeArtistId` = ?,`wavlakeArtistNpub` = ? WHERE `id` = ?"

    // Positions 1 to 17 follow the SET list in order and position 18 is the WHERE parameter, so a
    // change to the column list must keep the last bind pointing at the key.
    protected override fun bind(statement: SQLiteStatement, entity: SavedSongEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.fileName)
      statement.bindText(3, entity.filePath)
      statement.bindText(4, entity.artist)
      statement.bindText(5, entity.title)
      statement.bindText(6, entity.album)
      statement.bindText(7, entity.stationName)
      statement.bindLong(8, entity.durationMs)
      statement.bindLong(9, entity.fileSize)
      statement.bindText(10, entity.format)
      statement.bindLong(11, entity.dateSaved)
      val _tmp: Int = if (entity.isFavorite) 1 else 0
      statement.bindLong(12, _tmp.toLong())
      statement.bindText(13, entity.source)
      statement.bindText(14, entity.sourceUrl)
      statement.bindText(15, entity.artworkUrl)
      statement.bindText(16, entity.wavlakeArtistId)
      statement.bindText(17, entity.wavlakeArtistNpub)
      // Binding id again at position 18 ties the WHERE clause to the same row whose id was set at
      // position 1.
      statement.bindLong(18, entity.id)
    }
  }

  /**
   * Runs the insert on a writable connection inside a transaction (the false, true arguments of
   * performSuspending). It returns the row id the database reports for the new row. The passed
   * entity is only read by bind and keeps its 0, so a caller that inserts with id 0 must take the
   * stored id from this return value.
   */
  override suspend fun insert(song: SavedSongEntity): Long = performSuspending(__db, false, true) {
      _connection ->
    val _result: Long = __insertAdapterOfSavedSongEntity.insertAndReturnId(_connection, song)
    _result
  }

  /**
   * Deletes by the entity's id in a write transaction. The count of removed rows from handle is
   * dropped, so deleting a row that is already gone is a silent no-op.
   */
  override suspend fun delete(song: SavedSongEntity): Unit = performSuspending(__db, false, true) {
      _connection ->
    __deleteAdapterOfSavedSongEntity.handle(_connection, song)
  }

  /**
   * Writes every field of song over the stored row with the same id, in a write transaction. As
   * with delete, no affected-row count is returned, so a caller cannot tell from this call whether
   * any row matched.
   */
  override suspend fun update(song: SavedSongEntity): Unit = performSuspending(__db, false, true) {
      _connection ->
    __updateAdapterOfSavedSongEntity.handle(_connection, song)
  }

  /**
   * Emits the whole table newest first by dateSaved, and emits again after each change to
   * saved_songs. Rows with equal dateSaved have no defined order among themselves, because the
   * ORDER BY has no tiebreaker.
   */
  public override fun getAllByDate(): Flow<List<SavedSongEntity>> {
    val _sql: String = "SELECT * FROM saved_songs ORDER BY dateSaved DESC"
    // The false argument runs each query outside a transaction, and the array names the only table
    // whose changes trigger a re-query. A query that also read another table would need that table
    // listed here to stay current.
    return createFlow(__db, false, arrayOf("saved_songs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once, before stepping, so the reads below do not
        // depend on the order in which SELECT * returns columns. A column missing from the table
        // makes this throw before any row is read.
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
        // The list starts empty and stays empty when the table has no rows, so collectors get an
        // empty list rather than null.
        val _result: MutableList<SavedSongEntity> = mutableListOf()
        // step() moves to the next row and returns false once the rows run out, which ends the
        // loop.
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
          // isFavorite is read as a number and any value other than 0 becomes true, so the read
          // side accepts more than the 1 and 0 that the adapters write.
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
          // Arguments are passed by position, so their order must match the constructor's
          // parameter order. Swapping two fields of the same type, such as two Strings, would
          // still compile but silently exchange their values.
          _item = SavedSongEntity(_tmpId,_tmpFileName,_tmpFilePath,_tmpArtist,_tmpTitle,_tmpAlbum,_tmpStationName,_tmpDurationMs,_tmpFileSize,_tmpFormat,_tmpDateSaved,_tmpIsFavorite,_tmpSource,_tmpSourceUrl,_tmpArtworkUrl,_tmpWavlakeArtistId,_tmpWavlakeArtistNpub)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or a row read
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns a one-time snapshot ordered by ascending id and does not observe later changes. The
   * true, false arguments ask performSuspending for a read-only connection and no transaction.
   */
  override suspend fun getAllOnce(): List<SavedSongEntity> {
    val _sql: String = "SELECT * FROM saved_songs ORDER BY id ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // Everything after prepare sits inside try, so the statement is closed on both the normal
      // path and any exception.
      try {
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
        // An empty table gives an empty list here as well.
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
   * Sorts by artist, then by title within one artist. Under SQLite's default BINARY collation,
   * unless the columns declare another, the sort goes by byte value and is case-sensitive: an
   * artist starting with 'B' (66) comes before one starting with 'a' (97).
   */
  public override fun getAllByArtist(): Flow<List<SavedSongEntity>> {
    val _sql: String = "SELECT * FROM saved_songs ORDER BY artist ASC, title ASC"
    // Re-queries on every change to saved_songs, including changes that touch neither artist nor
    // title, because change tracking works per table.
    return createFlow(__db, false, arrayOf("saved_songs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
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
        // Each iteration builds one entity from the current row, and the list keeps the order the
        // query produced.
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
   * Sorts by title only, so two songs with the same title may appear in either order. The same
   * byte-order case rule described for getAllByArtist applies.
   */
  public override fun getAllByTitle(): Flow<List<SavedSongEntity>> {
    val _sql: String = "SELECT * FROM saved_songs ORDER BY title ASC"
    return createFlow(__db, false, arrayOf("saved_songs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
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
   * Matches rows whose isFavorite holds exactly 1, the value the write adapters store for true,
   * and lists them newest first by dateSaved.
   */
  public override fun getFavorites(): Flow<List<SavedSongEntity>> {
    val _sql: String = "SELECT * FROM saved_songs WHERE isFavorite = 1 ORDER BY dateSaved DESC"
    // An update that flips isFavorite counts as a change to saved_songs, so a song toggled through
    // update enters or leaves this list on the next emission.
    return createFlow(__db, false, arrayOf("saved_songs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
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
   * Finds rows where artist, title or stationName contains query anywhere. By default SQLite's
   * LIKE ignores case for ASCII letters only, so 'beat' matches an artist 'The Beatles'. A % or _
   * inside query keeps its wildcard meaning, and an empty query makes each pattern '%%', which
   * matches every non-NULL value. There is no ORDER BY, so the order of matches is not defined.
   */
  public override fun search(query: String): Flow<List<SavedSongEntity>> {
    val _sql: String =
        "SELECT * FROM saved_songs WHERE artist LIKE '%' || ? || '%' OR title LIKE '%' || ? || '%' OR stationName LIKE '%' || ? || '%'"
    return createFlow(__db, false, arrayOf("saved_songs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Each ? needs its own binding even though all three take the same text. An unbound
        // parameter is NULL in SQLite, and a LIKE against NULL matches nothing.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, query)
        _argIndex = 2
        _stmt.bindText(_argIndex, query)
        _argIndex = 3
        _stmt.bindText(_argIndex, query)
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
        // A row where query appears in more than one of the three columns still yields one entity,
        // since the OR is tested once per row.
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
   * Looks up one row by id in a read-only call with no transaction, and returns null when no row
   * has that id.
   */
  override suspend fun getById(id: Long): SavedSongEntity? {
    val _sql: String = "SELECT * FROM saved_songs WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is the only parameter of this statement.
        _stmt.bindLong(_argIndex, id)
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
        // Declared without a value, so each branch below must assign it exactly once.
        val _result: SavedSongEntity?
        if (_stmt.step()) {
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
          _result = SavedSongEntity(_tmpId,_tmpFileName,_tmpFilePath,_tmpArtist,_tmpTitle,_tmpAlbum,_tmpStationName,_tmpDurationMs,_tmpFileSize,_tmpFormat,_tmpDateSaved,_tmpIsFavorite,_tmpSource,_tmpSourceUrl,_tmpArtworkUrl,_tmpWavlakeArtistId,_tmpWavlakeArtistNpub)
        } else {
          // A missing row yields null rather than an exception, so callers must handle that case.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up a row by exact filePath. Under the default collation the match is case-sensitive, so
   * 'Music/a.mp3' and 'music/a.mp3' are different paths. Because LIMIT 1 comes with no ORDER BY,
   * if several rows share a path, which one is returned is not defined.
   */
  override suspend fun getByPath(path: String): SavedSongEntity? {
    val _sql: String = "SELECT * FROM saved_songs WHERE filePath = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, path)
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
        val _result: SavedSongEntity?
        if (_stmt.step()) {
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
          _result = SavedSongEntity(_tmpId,_tmpFileName,_tmpFilePath,_tmpArtist,_tmpTitle,_tmpAlbum,_tmpStationName,_tmpDurationMs,_tmpFileSize,_tmpFormat,_tmpDateSaved,_tmpIsFavorite,_tmpSource,_tmpSourceUrl,_tmpArtworkUrl,_tmpWavlakeArtistId,_tmpWavlakeArtistNpub)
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
   * COLLATE NOCASE attaches to the title comparison only, so the title match ignores ASCII case
   * while the artist match uses the artist column's own collation. For example, artist 'Queen'
   * with title 'bohemian rhapsody' finds a row stored as 'Queen' and 'Bohemian Rhapsody', but
   * artist 'queen' does not, unless that column declares NOCASE itself. Only the first match is
   * returned, in no defined order.
   */
  override suspend fun getByArtistTitle(artist: String, title: String): SavedSongEntity? {
    val _sql: String = "SELECT * FROM saved_songs WHERE artist = ? AND title = ? COLLATE NOCASE LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // artist goes to the first placeholder and title to the second, matching their order in
        // the WHERE clause. Swapping the two binds would compare each value against the other
        // column.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, artist)
        _argIndex = 2
        _stmt.bindText(_argIndex, title)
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
        val _result: SavedSongEntity?
        if (_stmt.step()) {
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
          _result = SavedSongEntity(_tmpId,_tmpFileName,_tmpFilePath,_tmpArtist,_tmpTitle,_tmpAlbum,_tmpStationName,_tmpDurationMs,_tmpFileSize,_tmpFormat,_tmpDateSaved,_tmpIsFavorite,_tmpSource,_tmpSourceUrl,_tmpArtworkUrl,_tmpWavlakeArtistId,_tmpWavlakeArtistNpub)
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
   * Emits the number of rows and re-emits after each change to saved_songs. COUNT(*) always yields
   * one row, with 0 on an empty table, so the else branch that gives 0 is only a fallback.
   */
  public override fun getCount(): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM saved_songs"
    return createFlow(__db, false, arrayOf("saved_songs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          // The count comes back as a Long and is narrowed with toInt() to fit the Flow<Int>
          // return type.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits up to limit rows, newest first by dateSaved, and re-runs after each table change. With
   * eight rows, a limit of 5 gives the five with the largest dateSaved and a limit of 0 gives an
   * empty list. SQLite treats a negative limit as no limit at all.
   */
  public override fun getRecentlySaved(limit: Int): Flow<List<SavedSongEntity>> {
    val _sql: String = "SELECT * FROM saved_songs ORDER BY dateSaved DESC LIMIT ?"
    return createFlow(__db, false, arrayOf("saved_songs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // limit is widened with toLong() because the binding call takes a Long, and every Int
        // value fits in one.
        _stmt.bindLong(_argIndex, limit.toLong())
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
        // The database has already cut the rows to limit, so for a non-negative limit this loop
        // reads at most that many rows.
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
   * Removes the row with this id inside a write transaction, without needing a whole entity. An id
   * with no row deletes nothing and raises no error, and the number of deleted rows is not
   * returned.
   */
  override suspend fun deleteById(id: Long): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM saved_songs WHERE id = ?"
    // apply runs the block with the prepared statement as its receiver, so bindLong, step and
    // close below all act on it, and finally closes it even if step throws.
    _connection.prepare(_sql).apply {
      try {
        var _argIndex: Int = 1
        bindLong(_argIndex, id)
        // A DELETE produces no result rows, so a single step runs it to completion.
        step()
      } finally {
        close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list: every field maps straight to a Long or String column, and the one
     * Boolean is converted inline as 1 or 0, so no converter class is needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
