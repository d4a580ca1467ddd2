/*
 * Builds the app's single navigation host with an optional bottom bar beneath it, and decides on
 * each back-stack change whether that bar is shown. Player is the root, and its buttons open one
 * Tabs destination with a tab index. Library, Stations, Streams and Playlists are separate detail
 * destinations. Optional playlist ids travel as Long route arguments and become null when they are
 * absent or not positive. Every player-bound callback navigates with an inclusive popUpTo on
 * Player, so it replaces the existing Player entry instead of stacking another one on top.
 */
package com.branolix.ui.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.navArgument
import com.branolix.ui.library.LibraryScreen
import com.branolix.ui.player.NowPlayingBar
import com.branolix.ui.player.PlayerScreen
import com.branolix.ui.playlists.PlaylistManagerScreen
import com.branolix.ui.stations.StationBrowserScreen
import com.branolix.ui.streams.StreamsScreen
import com.branolix.ui.theme.LocalReduceMotion
import com.branolix.ui.theme.detailEnter
import com.branolix.ui.theme.detailExit
import com.branolix.ui.theme.detailPopEnter
import com.branolix.ui.theme.detailPopExit
import com.branolix.ui.theme.hubEnter
import com.branolix.ui.theme.hubExit

/**
 * Central navigation graph. The [PlayerScreen] is always the start destination.
 * The [NowPlayingBar] appears at the bottom of every screen except the player and the tabs hub.
 *
 * @param navController The [NavHostController] managing navigation state.
 */
@Composable
fun NavGraph(navController: NavHostController) {

    // Collecting the current entry as Compose state makes NavGraph recompose after every navigate
    // or pop, so showNowPlaying is recomputed for whichever destination is now on top.
    val backStackEntry by navController.currentBackStackEntryAsState()
    // For destinations declared with arguments, destination.route is the registered route pattern
    // rather than the filled-in path, so comparing it with Screen.Tabs.route matches whatever
    // index or playlistId was passed.
    val currentRoute = backStackEntry?.destination?.route
    // Before the host has an entry, currentRoute is null, and null differs from both routes, so
    // the bar is shown in that case.
    val showNowPlaying = currentRoute != Screen.Player.route &&
                         currentRoute != Screen.Tabs.route

    // Read once here because the transition lambdas below are not composable and cannot read a
    // CompositionLocal themselves. Each lambda captures this value, and a change to it recomposes
    // NavGraph and rebuilds them.
    val reduceMotion = LocalReduceMotion.current

    // The column stacks the host above the bar, so the bar sits below screen content instead of
    // overlaying it.
    Column(modifier = Modifier.fillMaxSize()) {

        // weight(1f) lets Column measure the unweighted NowPlayingBar first, then gives the host
        // all remaining height. When the bar is hidden, the host fills the whole column.
        NavHost(
            navController = navController,
            startDestination = Screen.Player.route,
            modifier = Modifier.weight(1f),
        ) {

            // ── Root: Player ─────────────────────────────────────────────
            composable(
                Screen.Player.route,
                enterTransition    = { hubEnter(reduceMotion) },
                exitTransition     = { hubExit(reduceMotion) },
                popEnterTransition = { hubEnter(reduceMotion) },
                popExitTransition  = { hubExit(reduceMotion) },
            ) {
                // Each button opens the same Tabs destination with a different index, in the
                // hub's page order (HubTab): 0 stations, 1 discover, 2 library, 3 streams,
                // 4 playlists. Reordering the hub's tabs requires updating these numbers.
                PlayerScreen(
                    onNavigateToStations = {
                        navController.navigate(Screen.Tabs.createRoute(index = 0))
                    },
                    onNavigateToDiscover = {
                        navController.navigate(Screen.Tabs.createRoute(index = 1))
                    },
                    onNavigateToLibrary = {
                        navController.navigate(Screen.Tabs.createRoute(index = 2))
                    },
                    onNavigateToStreams = {
                        navController.navigate(Screen.Tabs.createRoute(index = 3))
                    },
                    onNavigateToPlaylists = {
                        navController.navigate(Screen.Tabs.createRoute(index = 4))
                    },
                )
            }

            // ── CONSOLIDATED HUB: Tabs ───────────────────────────────────
            composable(
                route     = Screen.Tabs.route,
                arguments = listOf(
                    navArgument("index") { type = NavType.IntType; defaultValue = 0 },
                    navArgument("playlistId") { type = NavType.LongType; defaultValue = -1L },
                ),
                enterTransition    = { detailEnter(reduceMotion) },
                exitTransition     = { detailExit(reduceMotion) },
                popEnterTransition = { detailPopEnter(reduceMotion) },
                popExitTransition  = { detailPopExit(reduceMotion) },
            ) { backEntry ->
                val tab = backEntry.arguments?.getInt("index") ?: 0
                // The defaultValue of -1L means a route without a playlist yields -1, which takeIf
                // turns into null. For example, playlistId=-1 gives null and playlistId=42 gives
                // 42, so TabsScreen only receives a real positive id or nothing.
                val playlistIdArg = backEntry.arguments?.getLong("playlistId")
                    .takeIf { it != null && it > 0L }

                // The tab index falls back to 0 both through the argument default and through the
                // elvis operator when arguments are missing.
                TabsScreen(
                    initialTab = tab,
                    scrollToPlaylistId = playlistIdArg,
                    onBack = { navController.popBackStack() },
                    onNavigateToPlayer = {
                        navController.navigate(Screen.Player.route) {
                            // popUpTo with inclusive pops every entry down to and including the
                            // existing Player before the new Player is pushed. Pressing back from
                            // that Player then does not return to this hub.
                            popUpTo(Screen.Player.route) { inclusive = true }
                        }
                    },
                )
            }

            // ── Library ──────────────────────────────────────────────────
            composable(
                route     = Screen.Library.route,
                arguments = listOf(navArgument("playlistId") { type = NavType.LongType; defaultValue = -1L }),
                enterTransition    = { detailEnter(reduceMotion) },
                exitTransition     = { detailExit(reduceMotion) },
                popEnterTransition = { detailPopEnter(reduceMotion) },
                popExitTransition  = { detailPopExit(reduceMotion) },
            ) { backEntry ->
                val playlistArg = backEntry.arguments?.getLong("playlistId")
                    .takeIf { it != null && it > 0L }

                // playlistArg is filtered the same way as in Tabs, so the -1 default from a route
                // without an id reaches LibraryScreen as null.
                LibraryScreen(
                    onBack = { navController.popBackStack() },
                    onNavigateToPlayer = {
                        navController.navigate(Screen.Player.route) {
                            // This follows the same reset as the other player-bound callbacks: the
                            // old Player and everything above it are removed first.
                            popUpTo(Screen.Player.route) { inclusive = true }
                        }
                    },
                    scrollToPlaylistId = playlistArg,
                )
            }

            // ── Radio Stations ───────────────────────────────────────────
            composable(
                Screen.Stations.route,
                enterTransition    = { detailEnter(reduceMotion) },
                exitTransition     = { detailExit(reduceMotion) },
                popEnterTransition = { detailPopEnter(reduceMotion) },
                popExitTransition  = { detailPopExit(reduceMotion) },
            ) {
                // onSettings runs the same popBackStack as onBack, so both return to the previous
                // entry.
                StationBrowserScreen(
                    onBack = { navController.popBackStack() },
                    onNavigateToPlayer = { navController.navigate(Screen.Player.route) {
                        // Without the inclusive popUpTo, each trip to the player would add another
                        // Player entry on top of this screen.
                        popUpTo(Screen.Player.route) { inclusive = true }
                    } },
                    onSettings = { navController.popBackStack() },
                )
            }

            // ── Favourite Streams ────────────────────────────────────────
            composable(
                Screen.Streams.route,
                enterTransition    = { detailEnter(reduceMotion) },
                exitTransition     = { detailExit(reduceMotion) },
                popEnterTransition = { detailPopEnter(reduceMotion) },
                popExitTransition  = { detailPopExit(reduceMotion) },
            ) { 
                // This mirrors the Stations destination. Back and settings both pop, and the
                // player callback resets the stack to Player.
                StreamsScreen(
                onBack = { navController.popBackStack() },
                onNavigateToPlayer = { navController.navigate(Screen.Player.route) {
                    // This is the same inclusive popUpTo on Player as in the other detail
                    // destinations.
                    popUpTo(Screen.Player.route) { inclusive = true }
                } },
                onSettings = { navController.popBackStack() },
            )
            }

            // ── Playlist Manager ─────────────────────────────────────────
            composable(
                Screen.Playlists.route,
                enterTransition    = { detailEnter(reduceMotion) },
                exitTransition     = { detailExit(reduceMotion) },
                popEnterTransition = { detailPopEnter(reduceMotion) },
                popExitTransition  = { detailPopExit(reduceMotion) },
            ) {
                // onNavigateToLibrary pushes Library on top of this manager with the chosen id, so
                // back from Library returns here.
                PlaylistManagerScreen(
                    onBack = { navController.popBackStack() },
                    onNavigateToPlayer = { navController.navigate(Screen.Player.route) {
                        // This callback replaces the existing Player entry rather than adding a
                        // second one.
                        popUpTo(Screen.Player.route) { inclusive = true }
                    } },
                    onNavigateToLibrary = { playlistId ->
                        navController.navigate(Screen.Library.createRoute(playlistId))
                    },
                )
            }
        }

        // ── Persistent NowPlayingBar (hidden on the player and tabs screens) ─
        if (showNowPlaying) {
            // The bar is only composed while showNowPlaying is true. Moving to Player or Tabs
            // removes it from composition, and returning to another destination composes it again.
            NowPlayingBar(
                onNavigateToPlayer = {
                    navController.navigate(Screen.Player.route) {
                        // Tapping the bar resets to Player the same way the screen callbacks do,
                        // so repeated taps from detail screens never build up Player entries.
                        popUpTo(Screen.Player.route) { inclusive = true }
                    }
                },
            )
        }
    }
}
