/*
 * Binds one station to a no-argument callback that plays it through the view model.
 */
package com.branolix.ui.discover

import com.branolix.domain.model.Station

class PlayFoundStationAction(private val viewModel: WavlakeViewModel, private val st: Station) : () -> Unit {
    override fun invoke() = viewModel.playFoundStation(st)
}
