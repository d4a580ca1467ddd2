package com.branolix.ui.discover

import androidx.compose.runtime.Composable
import com.branolix.domain.model.Station

/**
 * Content of a station row's play button.
 */
fun StationIconContent(station: Station): @Composable () -> Unit = { PlayStationIcon(station) }
