/*
 * Wraps a Material3 IconButton around the outlined Home icon, passing the caller's click handler
 * and modifier straight through.
 */
package com.branolix.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Common Home icon button.
 */
@Composable
fun AppHomeButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    IconButton(onClick = onClick, modifier = modifier) {
        // The "Home" content description gives screen readers a label for the icon.
        Icon(Icons.Outlined.Home, contentDescription = "Home")
    }
}
