/*
 * Room row for a named playlist; id 0 lets the database assign the key, and createdAt defaults to
 * the time the object is built.
 */
package com.branolix.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "playlists")
data class PlaylistEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val createdAt: Long = System.currentTimeMillis(),
)
