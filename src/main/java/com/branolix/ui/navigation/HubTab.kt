/*
 * Lists the hub's five pages with the label and icon each shows in the navigation bar, and an
 * entry's ordinal is the page index that the pager and the tab bar use.
 */
package com.branolix.ui.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.QueueMusic
import androidx.compose.material.icons.filled.Explore
import androidx.compose.material.icons.filled.LibraryMusic
import androidx.compose.material.icons.filled.Radio
import androidx.compose.material.icons.filled.Stream
import androidx.compose.ui.graphics.vector.ImageVector

/** The hub's pages, in pager order; the player's bottom bar and Screen.Tabs indexes follow it. */
enum class HubTab(val label: String, val icon: ImageVector) {
    /**
     * Entry order is page order, so moving an entry changes which page every stored tab index
     * opens.
     */
    STATIONS("Stations", Icons.Default.Radio),
    DISCOVER("Discover", Icons.Default.Explore),
    LIBRARY("Library", Icons.Default.LibraryMusic),
    STREAMS("Streams", Icons.Default.Stream),
    PLAYLISTS("Playlists", Icons.AutoMirrored.Filled.QueueMusic),
}
