/*
 * Closed set of states for a station list: idle, loading, a list of Station results, or an error
 * message.
 */
package com.branolix.ui.stations

import com.branolix.domain.model.Station

sealed interface DirectoryState {
    data object Idle : DirectoryState
    data object Loading : DirectoryState
    data class Results(val stations: List<Station>) : DirectoryState
    data class Error(val message: String) : DirectoryState
}
