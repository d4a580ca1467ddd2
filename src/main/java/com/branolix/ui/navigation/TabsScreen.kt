/*
 * Shows the five hub pages in a horizontal pager, with a bottom navigation bar that both reads and
 * drives the same pager state. Tab taps and the Playlists page's open-in-library callback both go
 * through openPage, which scrolls the pager in a coroutine. The playlist to reveal is held in
 * local state and handed to the Library page. The appearance dialog is drawn on top whenever a
 * Stations or Streams page asks for settings.
 */
package com.branolix.ui.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.branolix.ui.discover.DiscoverScreen
import com.branolix.ui.library.LibraryScreen
import com.branolix.ui.player.NowPlayingBar
import com.branolix.ui.playlists.PlaylistManagerScreen
import com.branolix.ui.stations.StationBrowserScreen
import com.branolix.ui.streams.StreamsScreen
import com.branolix.ui.theme.AppearanceDialog
import com.branolix.ui.theme.LocalReduceMotion
import kotlinx.coroutines.launch

/**
 * The hub: a pager over the five pages with the now-playing bar and a navigation bar below it.
 * Swiping moves the highlight; a tab tap moves the pager. Opening a playlist from the Playlists
 * page shows it on the Library page.
 */
@Composable
fun TabsScreen(
    initialTab: Int,
    scrollToPlaylistId: Long?,
    onBack: () -> Unit,
    onNavigateToPlayer: () -> Unit,
) {
    // The composition local is read here so that reduced motion swaps the animated page scroll for
    // an instant jump.
    val animate = !LocalReduceMotion.current
    // The initial tab is clamped to the entry range, so 7 opens page 4 and -1 opens page 0; the
    // trailing lambda gives the page count.
    val pagerState = rememberPagerState(initialPage = initialTab.coerceIn(0, HubTab.entries.lastIndex)) {
        HubTab.entries.size
    }
    // Pager scrolls are suspend calls, so tab clicks launch them in this composition-scoped
    // coroutine scope.
    val scope = rememberCoroutineScope()
    // Because remember has no key, only the first value of scrollToPlaylistId seeds this. After
    // that, only the Playlists page's callback changes it.
    var selectedPlaylistId by remember { mutableStateOf(scrollToPlaylistId) }
    var showAppearance by remember { mutableStateOf(false) }

    // The scroll is skipped when the page is already current, so tapping the selected tab does
    // nothing.
    fun openPage(page: Int) {
        if (pagerState.currentPage != page) {
            scope.launch {
                if (animate) pagerState.animateScrollToPage(page) else pagerState.scrollToPage(page)
            }
        }
    }

    Scaffold(
        containerColor = Color.Transparent,
        bottomBar = {
            Column {
                // The now-playing bar sits above the navigation bar in the same bottom column, so
                // both stay in place on every page.
                NowPlayingBar(onNavigateToPlayer = onNavigateToPlayer)
                val primary = MaterialTheme.colorScheme.primary
                NavigationBar(containerColor = MaterialTheme.colorScheme.background.copy(alpha = 0.94f)) {
                    // Each item's index equals its pager page, so the highlight follows
                    // currentPage, which also changes when the user swipes.
                    HubTab.entries.forEachIndexed { index, tab ->
                        NavigationBarItem(
                            selected = pagerState.currentPage == index,
                            onClick = { openPage(index) },
                            icon = { Icon(tab.icon, contentDescription = null) },
                            label = { Text(tab.label) },
                            colors = NavigationBarItemDefaults.colors(
                                selectedIconColor = primary,
                                selectedTextColor = primary,
                                indicatorColor = primary.copy(alpha = 0.1f),
                            ),
                        )
                    }
                }
            }
        },
    ) { padding ->
        HorizontalPager(state = pagerState, modifier = Modifier.padding(padding)) { page ->
            when (HubTab.entries[page]) {
                HubTab.STATIONS -> StationBrowserScreen(
                    onBack = onBack,
                    onNavigateToPlayer = onNavigateToPlayer,
                    onSettings = { showAppearance = true },
                )
                HubTab.DISCOVER -> DiscoverScreen(
                    onBack = onBack,
                    onNavigateToPlayer = onNavigateToPlayer,
                )
                HubTab.LIBRARY -> LibraryScreen(
                    onBack = onBack,
                    onNavigateToPlayer = onNavigateToPlayer,
                    scrollToPlaylistId = selectedPlaylistId,
                )
                HubTab.STREAMS -> StreamsScreen(
                    onBack = onBack,
                    onNavigateToPlayer = onNavigateToPlayer,
                    onSettings = { showAppearance = true },
                )
                // The callback sets the playlist id before switching pages, so the Library page
                // already has the id when the pager brings it into view.
                HubTab.PLAYLISTS -> PlaylistManagerScreen(
                    onBack = onBack,
                    onNavigateToPlayer = onNavigateToPlayer,
                    onNavigateToLibrary = { playlistId ->
                        selectedPlaylistId = playlistId
                        openPage(HubTab.LIBRARY.ordinal)
                    },
                )
            }
        }
    }
    // The dialog is drawn outside the Scaffold, so it does not depend on which page is showing,
    // and dismissing it only clears the flag.
    if (showAppearance) AppearanceDialog(onDismiss = { showAppearance = false })
}
