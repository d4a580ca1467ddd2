/*
 * Describes one song's byte range in the recorded stream along with its tags, and derives a
 * filesystem-safe file name from the artist and title.
 */
package com.branolix.recording

data class SongBoundaries(
    val startByte: Long,
    val endByte: Long,
    val artist: String,
    val title: String,
    val stationName: String,
    val isPartial: Boolean = false
) {
    val durationBytes: Long get() = endByte - startByte

    /**
     * Example: artist "A/B" with an empty title gives "A_B"; an empty artist and title give
     * "Unknown".
     */
    val fileName: String get() {
        val name = when {
            artist.isNotEmpty() && title.isNotEmpty() -> "$artist - $title"
            title.isNotEmpty() -> title
            artist.isNotEmpty() -> artist
            else -> "Unknown"
        }
        return sanitizeFileName(name)
    }

    companion object {
        private val ILLEGAL_CHARS = setOf('/', '\\', ':', '*', '?', '"', '<', '>', '|')

        fun sanitizeFileName(name: String): String {
            // Replaces each path separator, reserved character or control code below 0x20 with '_'
            // one character at a time, so the length stays the same.
            return name.map { c -> if (c in ILLEGAL_CHARS || c.code < 0x20) '_' else c }
                .joinToString("")
        }
    }
}
