/*
 * Holds one parsed stream title split into artist and title, together with the raw text, a
 * creation time and a byte offset. parseStreamTitle builds it from a StreamTitle string and blanks
 * any field that holds only template placeholders.
 */
package com.branolix.recording

data class StreamMetadata(
    val artist: String = "",
    val title: String = "",
    val raw: String = "",
    val timestamp: Long = System.currentTimeMillis(),
    val byteOffset: Long = 0
) {
    val displayArtist: String get() = artist.ifEmpty { title }
    /**
     * With only a title, displayArtist shows it and displayTitle is empty, so it is not shown
     * twice.
     */
    val displayTitle: String get() = if (artist.isNotEmpty() && title.isNotEmpty()) title else ""

    companion object {
        private val PlaceholderRegex = Regex("\\{\\{[^}]*\\}\\}")

        private fun isPlaceholder(s: String): Boolean {
            // Example: "[{{artist}}]" strips down to an empty string and counts as a placeholder.
            val stripped = s
                .replace(PlaceholderRegex, "")
                .trim()
                .removeSurrounding("[", "]")
                .trim()
            return stripped.isEmpty()
        }

        fun parseStreamTitle(raw: String): StreamMetadata {
            val cleaned = raw.trim().removeSuffix(";")
            var artist = ""
            var title = ""

            // The value ends at a quote followed by ';' or the end, so apostrophes inside it are
            // kept.
            val titleMatch = Regex("StreamTitle='(.*?)'(?=;|$)").find(cleaned)
            if (titleMatch != null) {
                val value = titleMatch.groupValues[1].trim()
                // Splits at the first " - " only, so "A - B - C" gives artist "A" and title "B -
                // C".
                if (value.contains(" - ")) {
                    val parts = value.split(" - ", limit = 2)
                    artist = parts[0].trim()
                    title = parts[1].trim()
                } else {
                    title = value
                }
            }

            if (isPlaceholder(artist)) artist = ""
            if (isPlaceholder(title)) title = ""

            return StreamMetadata(artist = artist, title = title, raw = raw)
        }
    }
}
