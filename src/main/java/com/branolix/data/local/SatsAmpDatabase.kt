/*
 * Declares the library database over three tables (saved songs, playlists and their join table)
 * and builds the single file that holds them.
 */
package com.branolix.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.branolix.data.local.dao.PlaylistDao
import com.branolix.data.local.dao.SavedSongDao
import com.branolix.data.local.entity.PlaylistEntity
import com.branolix.data.local.entity.PlaylistSongEntity
import com.branolix.data.local.entity.SavedSongEntity

/**
 * Version 4 is the number the open delegate checks. create adds no migrations, so opening a file
 * at another version throws instead of upgrading it.
 */
@Database(
    entities = [SavedSongEntity::class, PlaylistEntity::class, PlaylistSongEntity::class],
    version = 4,
    exportSchema = false,
)
abstract class SatsAmpDatabase : RoomDatabase() {

    abstract fun savedSongDao(): SavedSongDao

    abstract fun playlistDao(): PlaylistDao

    companion object {
        /**
         * The library database file radamp.db. Built with the application context so the database
         * never holds a shorter-lived one.
         */
        fun create(context: Context): SatsAmpDatabase =
            Room.databaseBuilder(context.applicationContext, SatsAmpDatabase::class.java, "radamp.db")
                .build()
    }
}
