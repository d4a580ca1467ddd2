/*
 * Search state: Idle for trimmed queries under two characters, Loading while searching, then
 * Results or Error, which also covers no results.
 */
package com.branolix.ui.discover

sealed interface WavlakeSearchState {
    data object Idle : WavlakeSearchState
    data object Loading : WavlakeSearchState
    data class Results(val results: DiscoverResults) : WavlakeSearchState
    data class Error(val message: String) : WavlakeSearchState
}
