/*
 * Holds one station and the view model, and on invoke asks the view model to play that station.
 */
package com.branolix.ui.discover

import com.branolix.domain.model.Station

/**
 * Click handler that plays a station found by the Stations search filter.
 */
class StationClickAction(
    private val viewModel: WavlakeViewModel,
    private val station: Station,
) : () -> Unit {
    override fun invoke() = viewModel.playFoundStation(station)
}
