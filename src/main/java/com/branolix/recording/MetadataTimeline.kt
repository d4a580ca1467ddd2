package com.branolix.recording

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tracks when each song/track changed in the audio stream.
 * Maps stream metadata changes to byte offsets in the rolling buffer
 * for precise audio extraction.
 */
class MetadataTimeline {

    data class Entry(
        val timestamp: Long,
        val byteOffset: Long,
        val metadata: StreamMetadata
    )

    private val entries = CopyOnWriteArrayList<Entry>()

    @Volatile
    private var lastMetadata: StreamMetadata? = null

    @Volatile
    private var lastByteOffset: Long = 0L

    /**
     * Record a new metadata change.
     * Ignored when artist and title match the previous entry.
     */
    fun record(metadata: StreamMetadata, byteOffset: Long) {
        val prev = lastMetadata
        // Only artist and title are compared, so a repeat with other fields changed adds no entry
        // and leaves the stored offset where it was.
        if (prev != null && prev.artist == metadata.artist && prev.title == metadata.title) {
            return
        }
        val entry = Entry(
            timestamp = System.currentTimeMillis(),
            byteOffset = byteOffset,
            metadata = metadata.copy(byteOffset = byteOffset)
        )
        entries.add(entry)
        lastMetadata = metadata
        lastByteOffset = byteOffset
    }

    /** Find the most recent metadata entry (current track). */
    fun getCurrentMetadata(): StreamMetadata? = lastMetadata

    /** Find when the current song started (the last metadata change); null with no entries. */
    fun findSongStart(): Entry? = entries.lastOrNull()

    /** Find entries that span the current song (from second-to-last change to now). */
    fun findCurrentSongEntries(): List<Entry> {
        if (entries.isEmpty()) return emptyList()
        // This takes at most the last two entries, or the single one when only one exists.
        val startIdx = maxOf(0, entries.size - 2)
        // This is a view over the live list, while getAllEntries returns a copy.
        return entries.subList(startIdx, entries.size)
    }

    /** All recorded entries. */
    fun getAllEntries(): List<Entry> = entries.toList()

    /** Clear the timeline. */
    fun clear() {
        entries.clear()
        lastMetadata = null
        lastByteOffset = 0L
    }
}
