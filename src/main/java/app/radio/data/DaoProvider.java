/*
 * Supplies DAOs over one shared database: each a() call builds a new DAO around the database given
 * at construction, and the kind fixed then decides between the saved-song and playlist types.
 */
package app.radio.data;

import app.data.dao.PlaylistDao;
import app.data.dao.SavedSongDao;

import U5.a_2;

import com.branolix.data.local.SatsAmpDatabase_Impl;

public final class DaoProvider implements a_2 {
   // Selects which DAO to create: 0 for saved songs, anything else for playlists.
   public final int kind;
   public final SatsAmpDatabase_Impl database;

   public DaoProvider(SatsAmpDatabase_Impl database, int id) {
      this.kind = id;
      this.database = database;
   }

   @Override
   public final Object a() {
      switch (kind) {
         case 0:
            return new SavedSongDao(this.database);

         default:
            return new PlaylistDao(this.database);
      }
   }
}
