/*
 * Fixed in-memory catalogue of radio stations with two read methods. getAll returns the list as
 * declared. getById scans the eleven entries one by one, comparing ids with equality, and yields
 * null for an unknown id.
 */
package com.branolix.data.local

import com.branolix.domain.model.Station

/** The curated stations every install starts with. */
object DefaultStations {

    /**
     * Ids must stay distinct: getById returns the first match, so a duplicate id would hide every
     * later entry that has it. Declaration order is the order getAll returns.
     */
    private val stations = listOf(
        Station("cliamp-lofi", "Lofi Stream", "https://radio.cliamp.stream/lofi/stream", "Lofi", "24/7 lofi beats to chill and code to", country = "US"),
        Station("cliamp-synthwave", "Synthwave Stream", "https://radio.cliamp.stream/synthwave/stream", "Synthwave", "Retro synthwave nights — neon drives at midnight", country = "US"),
        Station("cliamp-edm", "EDM Stream", "https://radio.cliamp.stream/edm/stream", "EDM", "Non-stop EDM pulse", country = "US"),
        Station("ncs-radio", "NCS Stream", "https://radio.cliamp.stream/ncs/stream", "NCS", "NoCopyrightSounds — unlimited gaming music", country = "US"),
        Station("ncs-house", "NCS House Stream", "https://radio.cliamp.stream/ncs-house/stream", "NCS", "NoCopyrightSounds house mixes", country = "US"),
        Station("ncs-dubstep", "NCS Dubstep Stream", "https://radio.cliamp.stream/ncs-dubstep/stream", "NCS", "NoCopyrightSounds dubstep — heavy bass drops", country = "US"),
        Station("ncs-dnb", "NCS Drum & Bass Stream", "https://radio.cliamp.stream/ncs-dnb/stream", "NCS", "NoCopyrightSounds drum & bass", country = "US"),
        Station("ncs-trap", "NCS Trap Stream", "https://radio.cliamp.stream/ncs-trap/stream", "NCS", "NoCopyrightSounds trap beats", country = "US"),
        Station("ncs-phonk", "NCS Phonk Stream", "https://radio.cliamp.stream/ncs-phonk/stream", "NCS", "NoCopyrightSounds phonk — drift phonk and cowbells", country = "US"),
        Station("ncs-pop", "NCS Pop Stream", "https://radio.cliamp.stream/ncs-pop/stream", "NCS", "NoCopyrightSounds pop hits", country = "US"),
        Station("ncs-chill", "NCS Chill Stream", "https://radio.cliamp.stream/ncs-chill/stream", "NCS", "NoCopyrightSounds chill mixes", country = "US"),
    )

    /**
     * Returns the backing read-only list itself, not a copy, so every call yields the same
     * instance in the same order.
     */
    fun getAll(): List<Station> = stations

    /** The first station with the id, or null if there is none. */
    fun getById(id: String): Station? = stations.find { it.id == id }
}
