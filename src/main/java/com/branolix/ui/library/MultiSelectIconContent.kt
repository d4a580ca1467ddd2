/*
 * Draws the checklist icon used by the playlist multi-select menu item, taking its tint from the
 * theme tokens.
 */
package com.branolix.ui.library

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.branolix.ui.theme.LocalTokens

/**
 * Icon of the «Select playlists» item: accent-tinted while multi-select
 * mode is on.
 */
@Composable
internal fun MultiSelectIconContent(uiState: State<LibraryUiState>) {
    // Reading uiState.value here recomposes the icon whenever the mode flips, switching between
    // accentFill and textSecondary.
    Icon(
        Icons.Default.Checklist,
        contentDescription = null,
        tint = if (uiState.value.isMultiSelect)
            LocalTokens.current.accentFill
        else
            LocalTokens.current.textSecondary
    )
}
