/*
 * Keeps the user's stream list as one JSON array in private SharedPreferences, with an in-memory
 * copy so that only the first read decodes it. Each change reads the list through getAll, builds a
 * new list and passes it to save. save replaces the cache before the asynchronous write. On
 * construction, a built-in entry is seeded once, ahead of the stored entries.
 */
package com.branolix.data.repository

import android.content.Context
import com.branolix.domain.model.StreamEntry
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

@Singleton
class StreamRepository @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    private val prefs by lazy { context.getSharedPreferences("rada_streams", Context.MODE_PRIVATE) }
    private val key = "stream_entries"
    private val json = Json { ignoreUnknownKeys = true }
    private val streamEntriesSerializer = ListSerializer(StreamEntry.serializer())
    /**
     * Null until the first getAll or save; after that, every read returns it.
     */
    private var cache: List<StreamEntry>? = null

    init {
        ensureBuiltins()
    }

    private fun ensureBuiltins() {
        // The flag makes seeding run only once per stored preferences, so a user who removes the
        // built-in entry does not get it back.
        if (prefs.getBoolean(KEY_BUILTINS_SEEDED, false)) return
        val current = getAll().toMutableList()
        if (current.none { it.url == BUILTIN_MONARCHY_URL }) {
            current.add(
                0,
                StreamEntry(
                    "media-monarchy",
                    "Media Monarchy",
                    BUILTIN_MONARCHY_URL,
                    "Built-in",
                    "Talk",
                ),
            )
            save(current)
        }
        prefs.edit().putBoolean(KEY_BUILTINS_SEEDED, true).apply()
    }

    fun getAll(): List<StreamEntry> {
        cache?.let { return it }
        val raw = prefs.getString(key, "[]") ?: "[]"
        // Unparseable text yields an empty list, which is cached, and the next save overwrites the
        // stored text.
        val list = try {
            json.decodeFromString(streamEntriesSerializer, raw)
        } catch (_: Exception) {
            emptyList()
        }
        cache = list
        return list
    }

    fun addAll(entries: List<StreamEntry>) {
        // Keyed by URL, so an incoming entry whose URL is already stored is ignored and the stored
        // one is kept. New URLs are appended after the existing entries, in the order they arrive.
        val existing = getAll().associateBy { it.url }.toMutableMap()
        entries.forEach { existing.putIfAbsent(it.url, it) }
        save(existing.values.toList())
    }

    fun remove(id: String) {
        save(getAll().filterNot { it.id == id })
    }

    fun rename(id: String, newName: String) {
        val trimmed = newName.trim()
        // A blank name leaves the list unchanged.
        if (trimmed.isEmpty()) return
        save(getAll().map { if (it.id == id) it.copy(name = trimmed) else it })
    }

    fun clear() {
        save(emptyList())
    }

    private fun save(list: List<StreamEntry>) {
        cache = list
        prefs.edit().putString(key, json.encodeToString(streamEntriesSerializer, list)).apply()
    }

    companion object {
        private const val KEY_BUILTINS_SEEDED = "builtins_seeded"
        private const val BUILTIN_MONARCHY_URL = "http://216.158.245.68:8000/listen"
    }
}
