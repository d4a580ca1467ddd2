/*
 * Discover filter chips with display labels; the enum names are what is saved and parsed back.
 */
package com.branolix.ui.discover

enum class DiscoverType(val label: String) {
    ARTISTS("Artists"),
    TRACKS("Tracks"),
    GENRES("Genres"),
    STATIONS("Stations"),
}
