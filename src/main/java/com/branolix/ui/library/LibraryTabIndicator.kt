/*
 * Draws the selected tab's underline, placed at that tab's measured position and coloured with the
 * theme's accent fill.
 */
package com.branolix.ui.library

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.branolix.ui.theme.LocalTokens

@Composable
internal fun LibraryTabIndicator(
    selectedTabIndex: Int,
    tabPositions: List<TabPosition>,
) {
    // An index past the measured positions, e.g. index 3 with only three positions, would throw on
    // lookup, so nothing is drawn then.
    if (selectedTabIndex < tabPositions.size) {
        val monetarySize = Modifier.tabIndicatorOffset(
            tabPositions[selectedTabIndex],
        )
        TabRowDefaults.SecondaryIndicator(
            modifier = monetarySize,
            color = LocalTokens.current.accentFill,
        )
    }
}
