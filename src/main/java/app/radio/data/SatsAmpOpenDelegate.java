/*
 * Defines the local database's schema lifecycle: creating the tables and identity record on a
 * fresh database, dropping them, preparing each opened connection for foreign keys and change
 * tracking, clearing FTS content sync triggers, and validating the live tables against hand-built
 * descriptions. The CREATE statements and the descriptions must agree on columns, keys and index.
 * Any difference makes validation return a failure naming the first mismatched table.
 */
package app.radio.data;

import B3.h_2;

import H5.o_2;

import Z1.g_2;

import android.content.Intent;

import com.branolix.data.local.SatsAmpDatabase_Impl;

import d6.t_2;

import e4.D_2;

import D3.a_2;
import D3.c_2;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import app.coroutines.G5_2;
import app.coroutines.b0_2;
import app.coroutines.y0_2;

import w3.W_2;
import w3.i_2;
import w3.n_2;
import w3.r_2;

@SuppressWarnings("all")
public final class SatsAmpOpenDelegate extends g_2 {
   /**
    * The database whose change tracker d reads on each opened connection.
    */
   public final SatsAmpDatabase_Impl database;

   public SatsAmpOpenDelegate(SatsAmpDatabase_Impl database) {
      // The first string is the same identity value that a writes into room_master_table.
      super("d0cdcccbfbfc907300a3e81a7a36a1d6", 4, "816519ac13bbd9060be112a924018df8");
      this.database = database;
   }

   // Creates all tables, the index and the identity record.
   @Override
   public final void a(a_2 db) {
      // IF NOT EXISTS turns each statement into a no-op when the object is already present, so
      // rerunning a does not fail.
      y0_2.a(db, "CREATE TABLE IF NOT EXISTS `saved_songs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileName` TEXT NOT NULL, `filePath` TEXT NOT NULL, `artist` TEXT NOT NULL, `title` TEXT NOT NULL, `album` TEXT NOT NULL, `stationName` TEXT NOT NULL, `durationMs` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `format` TEXT NOT NULL, `dateSaved` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `source` TEXT NOT NULL, `sourceUrl` TEXT NOT NULL, `artworkUrl` TEXT NOT NULL, `wavlakeArtistId` TEXT NOT NULL, `wavlakeArtistNpub` TEXT NOT NULL)");
      y0_2.a(db, "CREATE TABLE IF NOT EXISTS `playlists` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
      // Both foreign keys cascade on delete, so removing a playlist or a saved song deletes its
      // playlist_songs rows once d has turned foreign_keys on; the composite primary key stops one
      // song being added to the same playlist twice.
      y0_2.a(db, "CREATE TABLE IF NOT EXISTS `playlist_songs` (`playlistId` INTEGER NOT NULL, `songId` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, PRIMARY KEY(`playlistId`, `songId`), FOREIGN KEY(`playlistId`) REFERENCES `playlists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`songId`) REFERENCES `saved_songs`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
      // The composite key leads with playlistId, so songId gets its own index for lookups by song.
      y0_2.a(db, "CREATE INDEX IF NOT EXISTS `index_playlist_songs_songId` ON `playlist_songs` (`songId`)");
      y0_2.a(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // INSERT OR REPLACE keeps a single row with id 42, overwriting an earlier hash instead of
      // failing on the key.
      y0_2.a(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd0cdcccbfbfc907300a3e81a7a36a1d6')");
   }

   // Drops all tables.
   @Override
   public final void b(a_2 db) {
      // Only the three app tables go; room_master_table stays, and the songId index is removed
      // along with playlist_songs.
      y0_2.a(db, "DROP TABLE IF EXISTS `saved_songs`");
      y0_2.a(db, "DROP TABLE IF EXISTS `playlists`");
      y0_2.a(db, "DROP TABLE IF EXISTS `playlist_songs`");
   }

   @Override
   public final void c(a_2 db) {
   }

   // Enables foreign keys and sets up change tracking for the opened connection.
   @Override
   public final void d(a_2 db) {
      // This is set per connection; without it SQLite ignores the ON DELETE CASCADE clauses
      // declared in a.
      y0_2.a(db, "PRAGMA foreign_keys = ON");
      i_2 tracker = this.database.d();
      W_2 observer = tracker.c;
      // The query_only setting is read first, because the tracking setup below writes to the
      // database and is skipped when this check yields true.
      c_2 _stmt = db.a0("PRAGMA query_only");

      boolean _result;
      try {
         _stmt.W();
         _result = _stmt.O();
      } catch (Throwable error) {
         try {
            throw error;
         } finally {
            // On failure G5_2.a receives the statement with the error, and the error is rethrown;
            // the normal path below calls it with null instead.
            G5_2.a(_stmt, error);
         }
      }

      G5_2.a(_stmt, null);
      if (!_result) {
         y0_2.a(db, "PRAGMA temp_store = MEMORY");
         y0_2.a(db, "PRAGMA recursive_triggers = 1");
         // Dropping first discards any log left over, so the table is recreated empty with the
         // current columns.
         y0_2.a(db, "DROP TABLE IF EXISTS room_table_modification_log");
         if (observer.d) {
            y0_2.a(db, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
         } else {
            // When observer.d is false the statement goes through t_2.m with "TEMP" and "" before
            // running.
            y0_2.a(db, t_2.m("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)", "TEMP", ""));
         }

         r_2 tableStates = observer.h;
         ReentrantLock lock = tableStates.a;
         lock.lock();

         try {
            // tableStates.d is written under its own lock so threads that take the same lock read
            // a consistent value.
            tableStates.d = true;
         } finally {
            lock.unlock();
         }
      }

      // This runs whether or not the setup above happened; if a client is set, its intent must be
      // set too, otherwise IllegalStateException is thrown while the tracker's monitor is held.
      synchronized(tracker.j_2) {
         n_2 client = tracker.i;
         if (client != null) {
            Intent intent = tracker.h;
            if (intent == null) {
               throw new IllegalStateException("Required value was null.");
            }

            client.a(intent);
         }
      }
   }

   @Override
   public final void e(a_2 db) {
   }

   // Drops the FTS content sync triggers.
   @Override
   public final void f(a_2 db) {
      I5.b_2 _triggerNames = new I5.b_2(10);
      // All trigger names are read into a list before any is dropped, so no DDL runs while this
      // cursor is still being read.
      c_2 statement = db.a0("SELECT name FROM sqlite_master WHERE type = 'trigger'");

      try {
         while(statement.W()) {
            _triggerNames.add(statement.n(0));
         }
      } catch (Throwable error) {
         try {
            throw error;
         } finally {
            G5_2.a(statement, error);
         }
      }

      G5_2.a(statement, null);

      ListIterator iterator = o_2.c(_triggerNames).listIterator(0);

      while(true) {
         if (!iterator.hasNext()) {
            return;
         }

         String trigger = (String)iterator.next();
         // Names that pass the t_2.o test against "room_fts_content_sync_" are dropped with IF
         // EXISTS, so a trigger already gone raises no error; other triggers are left alone.
         if (t_2.o(trigger, "room_fts_content_sync_", false)) {
            y0_2.a(db, "DROP TRIGGER IF EXISTS ".concat(trigger));
         }
      }
   }

   // Checks the existing tables against the expected schema.
   @Override
   public final D_2 g(a_2 db) {
      // The capacity matches the seventeen columns. In each B3.g_2 the first argument is 1 for id,
      // the table's only PRIMARY KEY column, and 0 for the rest, mirroring the CREATE statement in
      // a.
      Map columnsSavedSongs = new LinkedHashMap(17);
      columnsSavedSongs.put("id", new B3.g_2(1, 1, "id", "INTEGER", (String)null, true));
      columnsSavedSongs.put("fileName", new B3.g_2(0, 1, "fileName", "TEXT", (String)null, true));
      columnsSavedSongs.put("filePath", new B3.g_2(0, 1, "filePath", "TEXT", (String)null, true));
      columnsSavedSongs.put("artist", new B3.g_2(0, 1, "artist", "TEXT", (String)null, true));
      columnsSavedSongs.put("title", new B3.g_2(0, 1, "title", "TEXT", (String)null, true));
      columnsSavedSongs.put("album", new B3.g_2(0, 1, "album", "TEXT", (String)null, true));
      columnsSavedSongs.put("stationName", new B3.g_2(0, 1, "stationName", "TEXT", (String)null, true));
      columnsSavedSongs.put("durationMs", new B3.g_2(0, 1, "durationMs", "INTEGER", (String)null, true));
      columnsSavedSongs.put("fileSize", new B3.g_2(0, 1, "fileSize", "INTEGER", (String)null, true));
      columnsSavedSongs.put("format", new B3.g_2(0, 1, "format", "TEXT", (String)null, true));
      columnsSavedSongs.put("dateSaved", new B3.g_2(0, 1, "dateSaved", "INTEGER", (String)null, true));
      columnsSavedSongs.put("isFavorite", new B3.g_2(0, 1, "isFavorite", "INTEGER", (String)null, true));
      columnsSavedSongs.put("source", new B3.g_2(0, 1, "source", "TEXT", (String)null, true));
      columnsSavedSongs.put("sourceUrl", new B3.g_2(0, 1, "sourceUrl", "TEXT", (String)null, true));
      columnsSavedSongs.put("artworkUrl", new B3.g_2(0, 1, "artworkUrl", "TEXT", (String)null, true));
      columnsSavedSongs.put("wavlakeArtistId", new B3.g_2(0, 1, "wavlakeArtistId", "TEXT", (String)null, true));
      columnsSavedSongs.put("wavlakeArtistNpub", new B3.g_2(0, 1, "wavlakeArtistNpub", "TEXT", (String)null, true));
      Set foreignKeysSavedSongs = new LinkedHashSet();
      Set indicesSavedSongs = new LinkedHashSet();
      B3.j _infoSavedSongs = new B3.j("saved_songs", columnsSavedSongs, foreignKeysSavedSongs, indicesSavedSongs);
      // b0_2.a reads the table's current description from db, and equals decides whether it
      // matches.
      B3.j _existingSavedSongs = b0_2.a(db, "saved_songs");
      if (!_infoSavedSongs.equals(_existingSavedSongs)) {
         // Tables are checked in order and the first mismatch returns at once, so playlists and
         // playlist_songs go unchecked when saved_songs differs; the message prints both
         // descriptions.
         return new D_2(false, "saved_songs(com.branolix.data.local.entity.SavedSongEntity).\n Expected:\n" + _infoSavedSongs + "\n Found:\n" + _existingSavedSongs);
      } else {
         Map columnsPlaylists = new LinkedHashMap(3);
         columnsPlaylists.put("id", new B3.g_2(1, 1, "id", "INTEGER", (String)null, true));
         columnsPlaylists.put("name", new B3.g_2(0, 1, "name", "TEXT", (String)null, true));
         columnsPlaylists.put("createdAt", new B3.g_2(0, 1, "createdAt", "INTEGER", (String)null, true));
         Set foreignKeysPlaylists = new LinkedHashSet();
         Set indicesPlaylists = new LinkedHashSet();
         B3.j _infoPlaylists = new B3.j("playlists", columnsPlaylists, foreignKeysPlaylists, indicesPlaylists);
         B3.j _existingPlaylists = b0_2.a(db, "playlists");
         if (!_infoPlaylists.equals(_existingPlaylists)) {
            return new D_2(false, "playlists(com.branolix.data.local.entity.PlaylistEntity).\n Expected:\n" + _infoPlaylists + "\n Found:\n" + _existingPlaylists);
         } else {
            Map columnsPlaylistSongs = new LinkedHashMap(3);
            // playlistId and songId carry 1 and 2, their positions in PRIMARY KEY(playlistId,
            // songId).
            columnsPlaylistSongs.put("playlistId", new B3.g_2(1, 1, "playlistId", "INTEGER", (String)null, true));
            columnsPlaylistSongs.put("songId", new B3.g_2(2, 1, "songId", "INTEGER", (String)null, true));
            columnsPlaylistSongs.put("addedAt", new B3.g_2(0, 1, "addedAt", "INTEGER", (String)null, true));
            Set foreignKeysPlaylistSongs = new LinkedHashSet();
            // "CASCADE" and "NO ACTION" mirror ON DELETE CASCADE and ON UPDATE NO ACTION in a;
            // each key maps one local column to the parent's id.
            foreignKeysPlaylistSongs.add(new h_2("playlists", "CASCADE", "NO ACTION", o_2.e("playlistId"), o_2.e("id")));
            foreignKeysPlaylistSongs.add(new h_2("saved_songs", "CASCADE", "NO ACTION", o_2.e("songId"), o_2.e("id")));
            Set indicesPlaylistSongs = new LinkedHashSet();
            // false and "ASC" describe the non-unique, ascending songId index that a creates.
            indicesPlaylistSongs.add(new B3.i_2("index_playlist_songs_songId", false, o_2.e("songId"), o_2.e("ASC")));
            B3.j _infoPlaylistSongs = new B3.j("playlist_songs", columnsPlaylistSongs, foreignKeysPlaylistSongs, indicesPlaylistSongs);
            B3.j _existingPlaylistSongs = b0_2.a(db, "playlist_songs");
            if (!_infoPlaylistSongs.equals(_existingPlaylistSongs)) {
               return new D_2(false, "playlist_songs(com.branolix.data.local.entity.PlaylistSongEntity).\n Expected:\n" + _infoPlaylistSongs + "\n Found:\n" + _existingPlaylistSongs);
            } else {
               // Success carries no message and is reached only when all three tables match.
               return new D_2(true, (String)null);
            }
         }
      }
   }
}
