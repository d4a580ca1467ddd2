/*
 * Serializable record of one saved stream; when addedAt is not given, it defaults to the current
 * epoch milliseconds.
 */
package com.branolix.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class StreamEntry(
    val id: String,
    val name: String,
    val url: String,
    val source: String, // "wavlake", "other", "local"
    val group: String,
    val addedAt: Long = System.currentTimeMillis()
)
