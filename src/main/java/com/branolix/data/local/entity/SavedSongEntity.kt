package com.branolix.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One song in the library: a recorded or imported file, or a remote Wavlake track whose filePath
 * is its audio URL. The constructor order is the column order SavedSongDao_Impl reads back.
 */
@Entity(tableName = "saved_songs")
data class SavedSongEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val fileName: String,
    val filePath: String,
    val artist: String,
    val title: String,
    val album: String = "",
    val stationName: String = "",
    val durationMs: Long = 0,
    val fileSize: Long = 0,
    val format: String = "mp3",
    val dateSaved: Long = System.currentTimeMillis(),
    val isFavorite: Boolean = false,
    val source: String = "",
    val sourceUrl: String = "",
    val artworkUrl: String = "",
    val wavlakeArtistId: String = "",
    val wavlakeArtistNpub: String = "",
)
