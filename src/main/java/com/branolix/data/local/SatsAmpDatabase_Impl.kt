/*
 * Concrete database that creates, opens and checks the library schema on SQLite. On first open,
 * createAllTables builds three tables and an index and records the identity hash. On every open,
 * foreign keys are switched on and change tracking starts, and onValidateSchema compares each live
 * table with the description the entities imply. The two DAO implementations are created on first
 * request and share this database. The invalidation tracker watches all three tables, so DAO flows
 * re-run after writes to them.
 */
package com.branolix.`data`.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.branolix.`data`.local.dao.PlaylistDao
import com.branolix.`data`.local.dao.PlaylistDao_Impl
import com.branolix.`data`.local.dao.SavedSongDao
import com.branolix.`data`.local.dao.SavedSongDao_Impl
import kotlin.Lazy
import kotlin.String
import kotlin.collections.List
import kotlin.collections.Map
import kotlin.collections.MutableList
import kotlin.collections.MutableMap
import kotlin.collections.MutableSet
import kotlin.collections.Set
import kotlin.reflect.KClass

public class SatsAmpDatabase_Impl : SatsAmpDatabase() {
  /**
   * Built on the first savedSongDao call and reused afterwards. Kotlin's default lazy mode is
   * synchronized, so concurrent first callers still get one instance.
   */
  private val _savedSongDao: Lazy<SavedSongDao> = lazy {
    SavedSongDao_Impl(this)
  }

  /**
   * Same one-instance rule as the saved-song DAO, reached through playlistDao.
   */
  private val _playlistDao: Lazy<PlaylistDao> = lazy {
    PlaylistDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The identity hash is written into room_master_table on create and checked on every open;
    // the legacy hash is the one older Room versions wrote for the same schema.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(4,
        "d0cdcccbfbfc907300a3e81a7a36a1d6", "814842dc0c1a97a764c73e4f4f3880c8") {
      // Runs when the file has no tables yet. IF NOT EXISTS keeps each statement harmless if a
      // table is already present.
      public override fun createAllTables(connection: SQLiteConnection) {
        // AUTOINCREMENT makes SQLite hand out ids above any id ever used in the table, so a
        // deleted song's id is never given to a new song.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `saved_songs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileName` TEXT NOT NULL, `filePath` TEXT NOT NULL, `artist` TEXT NOT NULL, `title` TEXT NOT NULL, `album` TEXT NOT NULL, `stationName` TEXT NOT NULL, `durationMs` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `format` TEXT NOT NULL, `dateSaved` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `source` TEXT NOT NULL, `sourceUrl` TEXT NOT NULL, `artworkUrl` TEXT NOT NULL, `wavlakeArtistId` TEXT NOT NULL, `wavlakeArtistNpub` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `playlists` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)")
        // ON DELETE CASCADE removes playlist entries when their playlist or saved song is deleted.
        // This only takes effect once foreign_keys is switched on in onOpen.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `playlist_songs` (`playlistId` INTEGER NOT NULL, `songId` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, PRIMARY KEY(`playlistId`, `songId`), FOREIGN KEY(`playlistId`) REFERENCES `playlists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`songId`) REFERENCES `saved_songs`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The primary key starts with playlistId, so without this index, lookups by songId alone
        // (getPlaylistIdsForSong and the cascade from saved_songs) would scan the whole table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_playlist_songs_songId` ON `playlist_songs` (`songId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps exactly one row, at id 42, holding the hash that later opens
        // compare with the delegate's identity hash.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd0cdcccbfbfc907300a3e81a7a36a1d6')")
      }

      // Drops only the three data tables; room_master_table stays.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `saved_songs`")
        connection.execSQL("DROP TABLE IF EXISTS `playlists`")
        connection.execSQL("DROP TABLE IF EXISTS `playlist_songs`")
      }

      // No seed rows are written, so every table starts empty.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Starts change tracking for the tables listed in createInvalidationTracker. Without it,
        // DAO flows would not re-run after writes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Clears full-text-search sync triggers before a migration. The schema declares no FTS
        // tables, so there are none to find.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      /**
       * Compares each table with the columns, foreign keys and indices the entities declare; the
       * first mismatch names the table with the expected and the found description.
       */
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        // Column arguments are name, SQL type, not-null flag, position in the primary key (0 means
        // outside it), default value and origin. Here only id has position 1.
        val _columnsSavedSongs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSavedSongs.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedSongs.put("fileName", TableInfo.Column("fileName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedSongs.put("filePath", TableInfo.Column("filePath", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedSongs.put("artist", TableInfo.Column("artist", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedSongs.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedSongs.put("album", TableInfo.Column("album", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedSongs.put("stationName", TableInfo.Column("stationName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedSongs.put("durationMs", TableInfo.Column("durationMs", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedSongs.put("fileSize", TableInfo.Column("fileSize", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedSongs.put("format", TableInfo.Column("format", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedSongs.put("dateSaved", TableInfo.Column("dateSaved", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedSongs.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedSongs.put("source", TableInfo.Column("source", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedSongs.put("sourceUrl", TableInfo.Column("sourceUrl", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedSongs.put("artworkUrl", TableInfo.Column("artworkUrl", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedSongs.put("wavlakeArtistId", TableInfo.Column("wavlakeArtistId", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedSongs.put("wavlakeArtistNpub", TableInfo.Column("wavlakeArtistNpub", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // saved_songs declares no foreign keys and no indices, so these sets stay empty.
        val _foreignKeysSavedSongs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSavedSongs: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSavedSongs: TableInfo = TableInfo("saved_songs", _columnsSavedSongs,
            _foreignKeysSavedSongs, _indicesSavedSongs)
        // read loads the live table's columns, foreign keys and indices from SQLite so they can be
        // compared with the expected description.
        val _existingSavedSongs: TableInfo = read(connection, "saved_songs")
        // A false result makes Room fail the open with this message instead of running queries
        // against a table of the wrong shape.
        if (!_infoSavedSongs.equals(_existingSavedSongs)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |saved_songs(com.branolix.data.local.entity.SavedSongEntity).
              | Expected:
              |""".trimMargin() + _infoSavedSongs + """
              |
              | Found:
              |""".trimMargin() + _existingSavedSongs)
        }
        // playlists has id as its only key column and declares no foreign keys or indices.
        val _columnsPlaylists: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlaylists.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylists.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylists.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlaylists: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlaylists: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlaylists: TableInfo = TableInfo("playlists", _columnsPlaylists,
            _foreignKeysPlaylists, _indicesPlaylists)
        val _existingPlaylists: TableInfo = read(connection, "playlists")
        if (!_infoPlaylists.equals(_existingPlaylists)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |playlists(com.branolix.data.local.entity.PlaylistEntity).
              | Expected:
              |""".trimMargin() + _infoPlaylists + """
              |
              | Found:
              |""".trimMargin() + _existingPlaylists)
        }
        // playlistId is at key position 1 and songId at 2, matching PRIMARY KEY(playlistId,
        // songId).
        val _columnsPlaylistSongs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlaylistSongs.put("playlistId", TableInfo.Column("playlistId", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistSongs.put("songId", TableInfo.Column("songId", "INTEGER", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistSongs.put("addedAt", TableInfo.Column("addedAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // ForeignKey arguments are referenced table, on-delete action, on-update action, local
        // columns and referenced columns. They must match the CASCADE and NO ACTION clauses in
        // createAllTables.
        val _foreignKeysPlaylistSongs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysPlaylistSongs.add(TableInfo.ForeignKey("playlists", "CASCADE", "NO ACTION",
            listOf("playlistId"), listOf("id")))
        _foreignKeysPlaylistSongs.add(TableInfo.ForeignKey("saved_songs", "CASCADE", "NO ACTION",
            listOf("songId"), listOf("id")))
        val _indicesPlaylistSongs: MutableSet<TableInfo.Index> = mutableSetOf()
        // Index arguments are name, unique flag, columns and sort orders. The name must equal the
        // one in the CREATE INDEX statement, or validation fails.
        _indicesPlaylistSongs.add(TableInfo.Index("index_playlist_songs_songId", false,
            listOf("songId"), listOf("ASC")))
        val _infoPlaylistSongs: TableInfo = TableInfo("playlist_songs", _columnsPlaylistSongs,
            _foreignKeysPlaylistSongs, _indicesPlaylistSongs)
        val _existingPlaylistSongs: TableInfo = read(connection, "playlist_songs")
        if (!_infoPlaylistSongs.equals(_existingPlaylistSongs)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |playlist_songs(com.branolix.data.local.entity.PlaylistSongEntity).
              | Expected:
              |""".trimMargin() + _infoPlaylistSongs + """
              |
              | Found:
              |""".trimMargin() + _existingPlaylistSongs)
        }
        // Reached only when all three tables match their descriptions.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Both maps are empty because there are no FTS shadow tables or views. The tracker watches the
   * three data tables named here, and each DAO flow subscribes to a subset of them.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "saved_songs", "playlists",
        "playlist_songs")
  }

  public override fun clearAllTables() {
    // Empties all three tables. The true flag tells Room the tables carry foreign keys, so it
    // defers the checks while it deletes from each in turn.
    super.performClear(true, "saved_songs", "playlists", "playlist_songs")
  }

  /**
   * Maps each DAO to the type-converter classes it needs. PlaylistDao_Impl reports none.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(SavedSongDao::class, SavedSongDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PlaylistDao::class, PlaylistDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are declared, so the set is empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    // No automatic migrations exist, so the list is empty and upgrades rely on what the builder
    // provides.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the lazily built instance, the same one on every call.
   */
  public override fun savedSongDao(): SavedSongDao = _savedSongDao.value

  public override fun playlistDao(): PlaylistDao = _playlistDao.value
}
