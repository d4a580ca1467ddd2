package com.branolix.ui.discover

/**
 * These are fixed genre strings, listed in alphabetical order.
 */
val DISCOVER_GENRES = listOf("Dance/EDM", "Electronic", "Hip-Hop/Rap", "Pop", "Rock")
