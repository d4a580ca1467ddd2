/*
 * Binds one station to a no-argument callback that passes it to the view model's playFoundStation.
 */
package com.branolix.ui.discover

import com.branolix.domain.model.Station

class PlayFoundStationNestedAction(private val viewModel: WavlakeViewModel, private val st: Station) : () -> Unit {
    override fun invoke() = viewModel.playFoundStation(st)
}
