/*
 * Turns a station's genre label into a list of catalogue genre names. splitStationGenres breaks a
 * label such as "Rock / Indie" into a primary and a secondary part. compatibleGenres takes those
 * parts and a MatchingMode and collects names from the related table.
 */
package com.branolix.data.wavlake

/**
 * Maps a station's genre onto Wavlake catalogue genres.
 *
 *  - Exact matching:   station genres that are themselves catalogue genres
 *  - Related matching: the catalogue genres grouped under a station genre
 */
object WavlakeGenreMatcher {

    /** Each station genre with the catalogue genres it groups; names follow the catalogue spelling. */
    val related: Map<String, List<String>> = mapOf(
        "Lofi" to listOf("Downtempo", "Ambient", "Electronic"),
        "Synthwave" to listOf("Electro", "Electronica", "Electronic", "Electronic Rock"),
        "EDM" to listOf(
            "Dance/EDM", "House", "Jackin House", "Dubstep", "Techno", "Trance", "Breakbeat", "Garage",
            "Hard Dance", "Jungle/Drum'n'bass", "Hi-NRG / Eurodance",
        ),
        "NCS" to listOf(
            "Dance/EDM", "Electronic", "Hip-Hop/Rap", "Pop", "House", "Dubstep", "Jungle/Drum'n'bass",
            "Trance", "Techno",
        ),
        "Electronic" to listOf("Electronic", "Electronica", "Downtempo", "Ambient"),
        "Hip-Hop" to listOf("Hip-Hop/Rap", "Hip-Hop", "Rap"),
        "Pop" to listOf("Pop", "Indie Pop"),
        "Rock" to listOf("Rock", "Alternative Rock", "Indie Rock"),
    )

    /** "Rock / Indie" gives ("Rock", "Indie"); a genre without " / " has no secondary part. */
    fun splitStationGenres(stationGenre: String): Pair<String, String?> {
        // Only " / " with spaces splits, so "Rock/Indie" stays one genre; a third part is dropped,
        // and an empty label gives ("", null).
        val parts = stationGenre.split(" / ").map { it.trim() }.filter { it.isNotEmpty() }
        return parts.firstOrNull().orEmpty() to parts.getOrNull(1)
    }

    /** Catalogue genres to draw from, exact matches first, without repeats. */
    fun compatibleGenres(primary: String, secondary: String?, mode: MatchingMode): List<String> {
        val stationGenres = listOfNotNull(primary, secondary).map { it.trim() }.filter { it.isNotEmpty() }
        // A linked set keeps first-insertion order and ignores repeats.
        val out = linkedSetOf<String>()
        if (mode == MatchingMode.EXACT || mode == MatchingMode.EXACT_OR_RELATED) {
            // A station genre counts as exact when it appears in any value list, e.g. "Pop" does
            // and "Lofi" does not.
            stationGenres.filter { g -> related.values.any { g in it } }.forEach { out.add(it) }
        }
        if (mode == MatchingMode.RELATED || mode == MatchingMode.EXACT_OR_RELATED) {
            // Keys are matched exactly, case included. Example: ("Electronic", "Lofi") in
            // EXACT_OR_RELATED gives [Electronic, Electronica, Downtempo, Ambient], since every
            // Lofi entry is already present.
            stationGenres.forEach { g -> related[g]?.let { out.addAll(it) } }
        }
        return out.toList()
    }
}
