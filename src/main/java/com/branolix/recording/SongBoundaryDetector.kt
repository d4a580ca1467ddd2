/*
 * Computes the byte range and tags of the song now being recorded, taking its start either from
 * the timeline's detected song start or from the last entry of a given list. Both methods pull the
 * end back from the current write position by a safety margin. When the song is longer than the
 * buffer still holds, they move the start forward and flag the result as partial. Non-empty fields
 * of the current metadata take precedence over the tags stored at the song start.
 */
package com.branolix.recording

class SongBoundaryDetector {

    // Bytes trimmed from the end of a segment so a partially written tail is not included
    private val END_SAFETY_MARGIN_BYTES = 8000L

    fun detectBoundaries(
        timeline: MetadataTimeline,
        currentPositionBytes: Long,
        currentMetadata: StreamMetadata?,
        bufferTotalBytes: Long,
        bufferMaxBytes: Long,
        bufferHasWrapped: Boolean
    ): SongBoundaries? {
        val entries = timeline.getAllEntries()
        if (entries.isEmpty()) return null

        // Returns null when the timeline has no entries or no detectable song start.
        val songStart = timeline.findSongStart() ?: return null

        val artist = currentMetadata?.artist?.ifEmpty { null } ?: songStart.metadata.artist
        val title = currentMetadata?.title?.ifEmpty { null } ?: songStart.metadata.title
        val stationName = ""

        val startByte = songStart.byteOffset.coerceAtLeast(0)
        val endByte = currentPositionBytes

        // Coercing to startByte keeps the range from going negative when fewer than 8000 bytes
        // have arrived since the song began.
        val safeEndByte = (endByte - END_SAFETY_MARGIN_BYTES).coerceAtLeast(startByte)

        val requestedLength = safeEndByte - startByte
        // Once wrapped, the buffer holds at most bufferMaxBytes, and before that only what has
        // been written. Example: start 10000 and position 1000000 give safeEnd 992000 and length
        // 982000; with a wrapped 500000-byte buffer the song is partial and starts at 492000.
        val availableInBuffer = if (bufferHasWrapped) bufferMaxBytes else bufferTotalBytes

        val isPartial = requestedLength > availableInBuffer
        val adjustedStartByte = if (isPartial) {
            (safeEndByte - availableInBuffer).coerceAtLeast(startByte)
        } else {
            startByte
        }

        return SongBoundaries(
            startByte = adjustedStartByte,
            endByte = safeEndByte,
            artist = artist,
            title = title,
            stationName = stationName,
            isPartial = isPartial
        )
    }

    fun detectBoundariesFromEntries(
        entries: List<MetadataTimeline.Entry>,
        currentPositionBytes: Long,
        currentMetadata: StreamMetadata?,
        bufferTotalBytes: Long,
        bufferMaxBytes: Long,
        bufferHasWrapped: Boolean
    ): SongBoundaries? {
        if (entries.isEmpty()) return null

        // Uses the last entry as the song start, since it marks where the current song began.
        val startIdx = (entries.size - 1).coerceAtLeast(0)
        val startEntry = entries.getOrNull(startIdx) ?: return null

        val artist = currentMetadata?.artist?.ifEmpty { null } ?: startEntry.metadata.artist
        val title = currentMetadata?.title?.ifEmpty { null } ?: startEntry.metadata.title
        val stationName = ""

        val startByte = startEntry.byteOffset.coerceAtLeast(0)
        val endByte = currentPositionBytes

        val safeEndByte = (endByte - END_SAFETY_MARGIN_BYTES).coerceAtLeast(startByte)

        val requestedLength = safeEndByte - startByte
        val availableInBuffer = if (bufferHasWrapped) bufferMaxBytes else bufferTotalBytes

        val isPartial = requestedLength > availableInBuffer
        val adjustedStartByte = if (isPartial) {
            (safeEndByte - availableInBuffer).coerceAtLeast(startByte)
        } else {
            startByte
        }

        return SongBoundaries(
            startByte = adjustedStartByte,
            endByte = safeEndByte,
            artist = artist,
            title = title,
            stationName = stationName,
            isPartial = isPartial
        )
    }
}
