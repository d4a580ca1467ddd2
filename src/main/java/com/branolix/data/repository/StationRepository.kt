/*
 * Keeps the station list the app works with, built from the curated DefaultStations catalog plus
 * user-added stations, and persists every user edit as JSON strings in one private
 * SharedPreferences file. Hidden IDs, custom stations and name overrides are each saved under
 * their own key, and after most edits rebuild() regenerates the in-memory list from the catalog
 * and the stored custom entries. Renames never touch the stored station names; they live in an
 * override map that rebuild() applies last. Hidden IDs and favorites are exposed as StateFlows,
 * and favorites are stored as full station copies apart from the list.
 */
package com.branolix.data.repository

import android.content.Context
import android.content.SharedPreferences
import com.branolix.data.local.DefaultStations
import com.branolix.domain.model.Station
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray
import org.json.JSONObject

@Singleton
class StationRepository @Inject constructor(
    @ApplicationContext private val context: Context
) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("rada_stations", Context.MODE_PRIVATE)

    private val stations = mutableListOf<Station>()

    private val nameOverrides: MutableMap<String, String> =
        loadNameOverrides().toMutableMap()

    private val _hiddenIds = MutableStateFlow(loadHiddenIds())
    val hiddenIds: StateFlow<Set<String>> = _hiddenIds.asStateFlow()

    /**
     * Runs after nameOverrides and _hiddenIds are initialized because rebuild() reads both; moving
     * it above those properties would have it read them before they are set.
     */
    init {
        rebuild()
    }

    /**
     * Favorites are full Station snapshots saved under their own key, so a later rename or removal
     * does not change an entry already in this list.
     */
    private val _favorites = MutableStateFlow(loadFavorites())
    val favorites: StateFlow<List<Station>> = _favorites.asStateFlow()

    fun getAll(): List<Station> = stations.toList()

    fun getById(id: String): Station? = stations.find { it.id == id }

    /**
     * The new station joins the list without a rebuild(), so a name override for its id only shows
     * after the next rebuild().
     */
    fun addStation(station: Station) {
        stations.add(station)
        saveCustomStations()
    }

    /**
     * For a custom station the override is dropped too, so a new station that reuses the id starts
     * with its own name.
     */
    fun removeStation(id: String) {
        // Curated stations are only hidden; custom stations are deleted.
        if (DefaultStations.getById(id) != null) {
            // Hiding an already hidden id is a no-op, which avoids a needless write and rebuild.
            if (id !in _hiddenIds.value) {
                _hiddenIds.value = _hiddenIds.value + id
                saveHiddenIds(_hiddenIds.value)
                rebuild()
            }
        } else {
            stations.removeAll { it.id == id }
            if (nameOverrides.remove(id) != null) saveNameOverrides()
            saveCustomStations()
            rebuild()
        }
    }

    fun unhideStation(id: String) {
        if (id in _hiddenIds.value) {
            _hiddenIds.value = _hiddenIds.value - id
            saveHiddenIds(_hiddenIds.value)
            rebuild()
        }
    }

    /**
     * Does nothing when no station is hidden, so no preferences write happens.
     */
    fun restoreHiddenStations() {
        if (_hiddenIds.value.isNotEmpty()) {
            _hiddenIds.value = emptySet()
            saveHiddenIds(emptySet())
            rebuild()
        }
    }

    /**
     * A hidden curated station is absent from the list, so this returns false for it as well as
     * for unknown ids.
     */
    fun isCustomStation(id: String): Boolean =
        stations.any { it.id == id } && DefaultStations.getAll().none { it.id == id }

    fun renameStation(id: String, newName: String) {
        val trimmed = newName.trim()
        // Blank names and ids not in the current list, including hidden curated ones, are ignored
        // silently.
        if (trimmed.isEmpty() || stations.none { it.id == id }) return
        // Name edits apply to both curated and custom stations.
        nameOverrides[id] = trimmed
        rebuild()
        saveNameOverrides()
    }

    fun resetStationName(id: String) {
        if (nameOverrides.remove(id) == null) return
        rebuild()
        saveNameOverrides()
    }

    fun isRenamed(id: String): Boolean = id in nameOverrides

    // ── Favorites ────────────────────────────────────────────────────────

    fun isFavorite(id: String): Boolean = _favorites.value.any { it.id == id }

    fun toggleFavorite(station: Station) {
        // Membership is by id, so toggling a station whose other fields differ still removes the
        // saved copy.
        _favorites.value = if (_favorites.value.any { it.id == station.id }) {
            _favorites.value.filterNot { it.id == station.id }
        } else {
            _favorites.value + station
        }
        saveFavorites(_favorites.value)
    }

    private fun loadFavorites(): List<Station> {
        val json = prefs.getString(KEY_FAVORITE_STATIONS, null) ?: return emptyList()
        return try {
            val arr = JSONArray(json)
            (0 until arr.length()).mapNotNull { i ->
                val obj = arr.optJSONObject(i) ?: return@mapNotNull null
                Station(
                    id = obj.getString("id"),
                    name = obj.getString("name"),
                    url = obj.getString("url"),
                    genre = obj.optString("genre", ""),
                    description = obj.optString("description", ""),
                    logoUrl = obj.optString("logoUrl", ""),
                    country = obj.optString("country", "")
                )
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    private fun saveFavorites(list: List<Station>) {
        val arr = JSONArray()
        list.forEach { station ->
            arr.put(
                JSONObject()
                    .put("id", station.id)
                    .put("name", station.name)
                    .put("url", station.url)
                    .put("genre", station.genre)
                    .put("description", station.description)
                    .put("logoUrl", station.logoUrl)
                    .put("country", station.country)
            )
        }
        prefs.edit().putString(KEY_FAVORITE_STATIONS, arr.toString()).apply()
    }

    /**
     * Because saveCustomStations() keeps the stored name unrenamed, this returns the name from
     * before any override.
     */
    fun getOriginalStationName(id: String): String? =
        DefaultStations.getById(id)?.name
            ?: loadCustomStations().find { it.id == id }?.name

    /**
     * Combines the curated stations (minus hidden ones) with user-added custom
     * stations and applies persisted name edits.
     */
    private fun rebuild() {
        stations.clear()
        stations.addAll(DefaultStations.getAll().filter { it.id !in _hiddenIds.value })
        stations.addAll(loadCustomStations())
        // Overrides replace entries in place by index, so the order stays curated stations first,
        // then custom ones in stored order.
        stations.forEachIndexed { index, station ->
            nameOverrides[station.id]?.let { override ->
                stations[index] = station.copy(name = override)
            }
        }
    }

    private fun loadNameOverrides(): Map<String, String> {
        val json = prefs.getString(KEY_NAME_OVERRIDES, null) ?: return emptyMap()
        return try {
            val obj = JSONObject(json)
            buildMap {
                // A non-string value makes getString throw, and the catch then drops every
                // override.
                obj.keys().forEach { key -> put(key, obj.getString(key)) }
            }
        } catch (e: Exception) {
            emptyMap()
        }
    }

    private fun saveNameOverrides() {
        val obj = JSONObject()
        nameOverrides.forEach { (id, name) -> obj.put(id, name) }
        prefs.edit().putString(KEY_NAME_OVERRIDES, obj.toString()).apply()
    }

    private fun loadCustomStations(): List<Station> {
        val json = prefs.getString(KEY_CUSTOM_STATIONS, null) ?: return emptyList()
        return try {
            val arr = JSONArray(json)
            (0 until arr.length()).map { i ->
                val obj = arr.getJSONObject(i)
                Station(
                    id = obj.getString("id"),
                    name = obj.getString("name"),
                    url = obj.getString("url"),
                    genre = obj.optString("genre", "Custom")
                )
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    private fun saveCustomStations() {
        // Filtering by isCustomStation skips curated stations, so only user-added entries are
        // written.
        val custom = stations.filter { isCustomStation(it.id) }
        // Renamed stations keep their stored original name; the override lives in its own key.
        val savedNames = loadCustomStations().associate { it.id to it.name }
        val arr = JSONArray()
        custom.forEach { s ->
            val obj = JSONObject()
            obj.put("id", s.id)
            // Example: custom id "a" is stored as "Jazz" and overridden to "Smooth"; the list
            // holds "Smooth", savedNames["a"] is "Jazz", so "Jazz" is written back. An overridden
            // id with no stored entry falls back to the current name.
            obj.put("name", if (s.id in nameOverrides) savedNames[s.id] ?: s.name else s.name)
            obj.put("url", s.url)
            obj.put("genre", s.genre)
            arr.put(obj)
        }
        prefs.edit().putString(KEY_CUSTOM_STATIONS, arr.toString()).apply()
    }

    private fun loadHiddenIds(): Set<String> {
        val json = prefs.getString(KEY_HIDDEN_STATIONS, null) ?: return emptySet()
        return try {
            val arr = JSONArray(json)
            (0 until arr.length()).mapTo(mutableSetOf()) { i -> arr.getString(i) }
        } catch (e: Exception) {
            emptySet()
        }
    }

    private fun saveHiddenIds(ids: Set<String>) {
        val arr = JSONArray()
        ids.forEach { arr.put(it) }
        // apply() commits to memory at once and writes to disk in the background, so callers never
        // wait on the write.
        prefs.edit().putString(KEY_HIDDEN_STATIONS, arr.toString()).apply()
    }

    companion object {
        private const val KEY_CUSTOM_STATIONS = "custom_stations"
        private const val KEY_HIDDEN_STATIONS = "hidden_stations"
        private const val KEY_NAME_OVERRIDES = "station_name_overrides"
        private const val KEY_FAVORITE_STATIONS = "favorite_stations"
    }
}
